package com.quavemex.leyi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavemex.kszyy.R;

/**
 * Keeps a row's child views. It is stored in the row's tag so that recycled rows skip the lookup.
 */
class LeyiChoosePatientAdapter$ViewHolder
{

	@InjectView(R.id.tv)
	TextView tv;
  @InjectView(R.id.line)
  View line;
  final LeyiChoosePatientAdapter adapter;

  public LeyiChoosePatientAdapter$ViewHolder(LeyiChoosePatientAdapter adapter, View view)
  {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
}
