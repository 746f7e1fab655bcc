package ir.co.lanraro.cyvaria.insurance.fragment;

import app.insurance.dto.File2;

import ir.co.lanraro.cyvaria.insurance.adapter.InsuranceFileListAdapter;

public interface SelectionListener {
   /**
    * Receives the selected file together with its view holder and position.
    */
   void onSelect(File2 dto, InsuranceFileListAdapter.FileViewHolder holder, int position);
}
