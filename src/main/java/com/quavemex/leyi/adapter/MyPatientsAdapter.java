/*
 * Shows at most three rows of patients and appends an "add" row while fewer than three exist.
 * getCount adds one extra position, for which getPatient returns null. getView draws that position
 * as the add row. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.quavemex.leyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.patientlist.Patient;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * @ClassName: MyPatientsAdapter
 * @Description: 就诊人列表adapter
 */
public class MyPatientsAdapter extends BaseAdapter {

    /**
     * Must be non-null: getCount reads its size without a null check.
     */
    private List<Patient> patients;
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder holder;

    public MyPatientsAdapter(Context context, List<Patient> patients) {
        this.context = context;
        this.patients = patients;
        inflater = LayoutInflater.from(context);
    }

    public Patient getPatient(int i) {
        // Returns null for any position at or past the end. This is how the extra position from
        // getCount becomes the add row.
        return patients != null && patients.size() > 0 && i < patients.size() ? patients.get(i) : null;
    }

    @Override
    public int getCount() {
        // 0 patients give 1 row (add only), and 2 give 3 rows with the add row last. 3 or more
        // give exactly 3 rows, with no add row and later patients not shown.
        return patients.size() < 3 ? patients.size() + 1 : 3;
    }

    @Override
    public Object getItem(int position) {
        return getPatient(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_patients, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Patient patient = getPatient(position);
        // Add row: the name and info fields are hidden, and the initial is cleared, since a
        // recycled row may still hold a patient's letter.
        if (null == patient) {
            holder.mTvPatientName.setVisibility(View.GONE);
            holder.mTvPatientInfo.setVisibility(View.GONE);
            holder.mTvAdd.setVisibility(View.VISIBLE);
            holder.mIv.setImageResource(R.drawable.add);
            holder.tvFirstName.setText("");
        } else {
            holder.mTvPatientName.setVisibility(View.VISIBLE);
            holder.mTvPatientInfo.setVisibility(View.VISIBLE);
            holder.mTvAdd.setVisibility(View.GONE);
            holder.mTvPatientName.setText(patient.getName());
            // Fills the patient_idCode format string with the patient's phone number.
            holder.mTvPatientInfo.setText(context.getResources().getString(R.string.patient_idCode, patient.getPhone()));
            holder.mIv.setImageResource(R.drawable.male_bg);

            // Takes the last character of the name; a 3-character name gives its character at
            // index 2. An empty name gives an empty text.
            String firstName = patient.getName().substring(Math.max(0, patient.getName().length()-1));

            holder.tvFirstName.setText(firstName);
        }
        return convertView;
    }

    /**
     * View references for one row, filled through MyPatientsAdapter$ViewHolder$$ViewInjector, plus
     * the owning adapter.
     */
    static class ViewHolder {
        @InjectView(R.id.iv)
    ImageView mIv;
        @InjectView(R.id.tvPatientName)
    TextView mTvPatientName;
        @InjectView(R.id.tvPatientInfo)
    TextView mTvPatientInfo;
        @InjectView(R.id.tvAdd)
    TextView mTvAdd;
        @InjectView(R.id.tvFirstName)
    TextView tvFirstName;
    final MyPatientsAdapter adapter;

        ViewHolder(MyPatientsAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
