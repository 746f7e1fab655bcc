/*
 * Callback receiving a selected RequiredFile with its InsuranceFileListAdapter view holder and
 * position.
 */
package ir.co.lanraro.cyvaria.insurance.fragment;

import app.insurance.dto.RequiredFile;

import ir.co.lanraro.cyvaria.insurance.adapter.InsuranceFileListAdapter;

public interface SelectionListener {
   void onSelect(RequiredFile dto, InsuranceFileListAdapter.FileViewHolder holder, int position);
}
