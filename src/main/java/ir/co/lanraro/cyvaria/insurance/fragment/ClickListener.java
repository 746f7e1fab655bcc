/*
 * Single-method callback that hands a clicked RequiredFile item to its listener.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import app.insurance.dto.RequiredFile;

public interface ClickListener {
   void onClick(RequiredFile dto);
}
