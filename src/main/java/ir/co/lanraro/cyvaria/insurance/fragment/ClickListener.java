package ir.co.lanraro.cyvaria.insurance.fragment;

import app.insurance.dto.File2;

public interface ClickListener {
   /**
    * Called with the insurance file of the item that was clicked.
    */
   void onClick(File2 dto);
}
