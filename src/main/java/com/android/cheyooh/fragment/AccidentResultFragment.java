/*
 * Edits the outcome part of an accident record inside EditRecordActivity: reported or private
 * handling, accident description, insurance company, report number, disposal state, liability and
 * memo. onAttach keeps the host activity. onCreateView inflates the layout, then initData reads
 * the record, the description list and the insurance names. initViews then fills the widgets from
 * the record and only afterwards attaches listeners, which write each user change straight into
 * the activity's AccidentRecordData. The photo button starts the camera, and a successful capture
 * makes the sibling scene fragment refresh its image grid.
 */
package com.android.cheyooh.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.cheyooh.Models.AccidentRecordData;
import com.android.cheyooh.Models.InsuranceListProto;
import com.android.cheyooh.activity.EditRecordActivity;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.MediaUtils;
import com.android.cheyooh.view.dialog.OptionDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AccidentResultFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "AccidentResultFragment";

    /**
     * onActivityResult reacts only to results that carry this code.
     */
    private static int REQUEST_CODE_CAPTURE_IMAGE = 101;

    /**
     * Set in onAttach, which runs before onCreateView, so initData can use it. The cast throws if
     * the host is any other activity.
     */
    private EditRecordActivity mActivity; // reference to activity that contains this fragment
    
    private String[] mArrayDescriptions;
    private String[] mArrayInsuranceCompany;
    
    private RadioGroup mRadioGroup;
    private View mReportView;
    private EditText mPrivateMemo;	
    
    private TextView mAccidentDescription;
    private TextView mInsuranceCompany;
    private EditText mReportedNumber;
    private CheckBox mCbxDisposalState;
    private RadioGroup mLiabilityRadioGroup;
    private EditText mReportMemo;
    
    /**
     * Returned by the activity; the setters in the listeners below write into this object, not
     * into a local copy kept by the fragment.
     */
    private AccidentRecordData mData;
    private String mRecordDir; // The media folder to store media files

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.accident_result_fragment, null);
        // Must run before initViews, which reads mData and the option arrays.
        initData();
        initViews(v);
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (EditRecordActivity) activity;
    }

    private void initData() {
        mData = mActivity.getAccidentRecordData();
        mRecordDir = mData.getRecordDataPath();
        mArrayDescriptions = getResources().getStringArray(R.array.accident_descriptions);
        
        try {
			// The asset is parsed as an InsuranceListProto.InsuranceList, and the names are copied
			// in list order, which is the order the company dialog shows. On an IOException the
			// array stays null.
			InputStream in = mActivity.getAssets().open("insurance");
			List<InsuranceListProto.Insurance> list = InsuranceListProto.InsuranceList
					.parseFrom(in).getInsuranceList();
			in.close();
			this.mArrayInsuranceCompany = new String[list.size()];
			for (int index = 0; index < mArrayInsuranceCompany.length; index++) {
				mArrayInsuranceCompany[index] = list.get(index).getName();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    private void initViews(View parent) {
    	mRadioGroup = (RadioGroup) parent.findViewById(R.id.claims_result_page_layout_radio_group);
    	mReportView = parent.findViewById(R.id.accident_result_report_layout);
        mPrivateMemo = (EditText) parent
				.findViewById(R.id.accident_result_private_layout_memo);
        
        mAccidentDescription = (TextView) mReportView
				.findViewById(R.id.claims_result_page_reported_layout_accident_description);
        mInsuranceCompany = (TextView) mReportView
				.findViewById(R.id.claims_result_page_reported_layout_insurance_company);
        mReportedNumber = (EditText) mReportView
				.findViewById(R.id.claims_result_page_reported_layout_report_number);
        mCbxDisposalState = (CheckBox) mReportView
				.findViewById(R.id.claims_result_page_reported_layout_cbx);
        mLiabilityRadioGroup = (RadioGroup) mReportView
				.findViewById(R.id.claims_result_page_reported_layout_liability_rg);
        mReportMemo = (EditText) mReportView
				.findViewById(R.id.claims_result_page_reported_layout_memo);
        mReportView.findViewById(
                R.id.claims_result_page_reported_layout_photo).setOnClickListener(this);
        
        mAccidentDescription.setText(mData.getAccidentDescription());
        mInsuranceCompany.setText(mData.getInsuranceCompany());
        mReportedNumber.setText(mData.getReportNumber());

        // For DEALED the checkbox is checked and labelled, and the liability group is shown with
        // the stored liability selected; an unknown liability value leaves no button checked. For
        // DEALING the box is unchecked and the group is hidden. Any other state leaves both
        // untouched.
        int disposalState = mData.getDisposalState();
		if (disposalState == AccidentRecordData.ACCIDENT_DISPOSAL_STATE_DEALED) {
			mCbxDisposalState.setChecked(true);
			Resources res = mActivity.getResources();
			mCbxDisposalState.setText(res
					.getString(R.string.accident_situation_dealed));
			mLiabilityRadioGroup.setVisibility(View.VISIBLE);
			switch (mData.getLiability()) {
			case AccidentRecordData.ACCIDENT_NO_LIABILITY:
				mLiabilityRadioGroup
						.check(R.id.claims_result_page_reported_layout_no_liability);
				break;
			case AccidentRecordData.ACCIDENT_EQUAL_LIABILITY:
				mLiabilityRadioGroup
						.check(R.id.claims_result_page_reported_layout_equal_liability);
				break;
			case AccidentRecordData.ACCIDENT_FULL_LIABILITY:
				mLiabilityRadioGroup
						.check(R.id.claims_result_page_reported_layout_full_liability);
				break;
			}
		} else if (disposalState == AccidentRecordData.ACCIDENT_DISPOSAL_STATE_DEALING) {
			mCbxDisposalState.setChecked(false);
			mLiabilityRadioGroup.setVisibility(View.GONE);
		}

        // Listeners are attached only after every widget has its initial value, so the setChecked,
        // check and setText calls above do not fire them or write back into mData.
        mCbxDisposalState.setOnCheckedChangeListener(mResultChangeListener);
        mLiabilityRadioGroup.setOnCheckedChangeListener(mLiabilityListener);
        mReportMemo.setText(mData.getMemo());
        
        mAccidentDescription.setOnClickListener(this);
        mInsuranceCompany.setOnClickListener(this);
        mReportMemo.addTextChangedListener(mTextWatcher);
        mReportedNumber.addTextChangedListener(mTextWatcher);
        // Both memo fields show the same getMemo value, because the record holds a single memo for
        // both handling modes.
        mPrivateMemo.setText(mData.getMemo());
        mPrivateMemo.addTextChangedListener(mTextWatcher);
        
        // Any state other than PRIVATE, that is dealed or dealing, selects the reported view.
        if (mData.getDisposalState() != AccidentRecordData.ACCIDENT_DISPOSAL_STATE_PRIVATE) {
        	mRadioGroup.check(R.id.claims_result_page_layout_report);
        	mReportView.setVisibility(View.VISIBLE);
        	mPrivateMemo.setVisibility(View.GONE);
		} else {
			mRadioGroup.check(R.id.claims_result_page_layout_private);
			mReportView.setVisibility(View.GONE);
			mPrivateMemo.setVisibility(View.VISIBLE);
		}
        
        mRadioGroup.setOnCheckedChangeListener(mOnResolveChangeListener);
    }

    private void popupCompany() {
        // The dialog lists the insurance names, and the tapped position indexes the same array to
        // find the chosen name.
        final OptionDialog dlg = new OptionDialog(mActivity,
                getString(R.string.select_insurance_company), mArrayInsuranceCompany);
        dlg.setOptionsItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String company = mArrayInsuranceCompany[position];
                mData.setInsuranceCompany(company);
                mInsuranceCompany.setText(company);
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    private void captureImage() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            // On an IOException the user gets a toast and the camera is not started; no result
            // will arrive.
            uri = MediaUtils.getOutputMediaFileUri(mRecordDir, 1); // image media type
        } catch (IOException e) {
            String tip = mActivity.getResources().getString(R.string.failed_to_create_dir);
            Toast.makeText(mActivity, tip, Toast.LENGTH_SHORT).show();
            return;
        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Started from the fragment so that the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(imageCaptureIntent, REQUEST_CODE_CAPTURE_IMAGE);
    }

    private void popupAccidentDesOption() {
        // Shown with an empty title; the tapped description is stored in the record and shown in
        // the field.
        final OptionDialog dlg = new OptionDialog(mActivity, "", mArrayDescriptions);
        dlg.setOptionsItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String desc = mArrayDescriptions[position];
                mData.setAccidentDescription(desc);
                mAccidentDescription.setText(desc);
                dlg.dismiss();
            }
        });
        dlg.show();
    }
    
	private RadioGroup.OnCheckedChangeListener mOnResolveChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			LogUtil.d(TAG, "onCheckedChanged checkedId:" + checkedId);
			switch (checkedId) {
			case R.id.claims_result_page_layout_report: {
				mReportView.setVisibility(View.VISIBLE);
				mPrivateMemo.setVisibility(View.GONE);
				// Switching to reported takes the state the checkbox shows, and reloads the shared
				// memo into this field.
				mData.setDisposalState(mCbxDisposalState.isChecked()
						? AccidentRecordData.ACCIDENT_DISPOSAL_STATE_DEALED
						: AccidentRecordData.ACCIDENT_DISPOSAL_STATE_DEALING);
				mReportMemo.setText(mData.getMemo());
			}
				break;

			case R.id.claims_result_page_layout_private: {
				mReportView.setVisibility(View.GONE);
				mPrivateMemo.setVisibility(View.VISIBLE);
				mData.setDisposalState(AccidentRecordData.ACCIDENT_DISPOSAL_STATE_PRIVATE);
				// setText fires mTextWatcher, which writes the same text back into the shared
				// memo.
				mPrivateMemo.setText(mData.getMemo());
			}
				break;
			}
		}
	};

	/**
	 * Toggles between DEALED and DEALING and shows or hides the liability group. The liability
	 * already stored in mData is kept when the box is unchecked.
	 */
	private CompoundButton.OnCheckedChangeListener mResultChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			Resources res = mActivity.getResources();
			String text;
			int disposalState;
			if (isChecked) {
				mLiabilityRadioGroup.setVisibility(View.VISIBLE);
				disposalState = AccidentRecordData.ACCIDENT_DISPOSAL_STATE_DEALED;
				text = res.getString(R.string.accident_situation_dealed);
			} else {
				mLiabilityRadioGroup.setVisibility(View.GONE);
				disposalState = AccidentRecordData.ACCIDENT_DISPOSAL_STATE_DEALING;
				text = res.getString(R.string.accident_situation_dealing);
			}
			mData.setDisposalState(disposalState);
			buttonView.setText(text);
		}
	};
    
    /**
     * One watcher serves all three EditTexts; only afterTextChanged does work.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s != null) {
				Editable reportedNumber = null;
				Editable reportMemo = null;
				Editable privateMemo = null;

				if (mReportedNumber != null) {
					reportedNumber = mReportedNumber.getText();
				}
				if (mReportMemo != null) {
					reportMemo = mReportMemo.getText();
				}
				if (mPrivateMemo != null) {
					privateMemo = mPrivateMemo.getText();
				}

				// The source field is found by comparing s with each field's current Editable. The
				// report number is checked first, and only the first match is written.
				if (reportedNumber != null && s.equals(reportedNumber)) {
					mData.setReportNumber(s.toString());
				} else if (reportMemo != null && s.equals(reportMemo)
						|| (privateMemo != null) && s.equals(privateMemo)) {
					mData.setMemo(s.toString());
				}
			}
		}
	};

    private RadioGroup.OnCheckedChangeListener mLiabilityListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int liability;
            LogUtil.w(TAG, "mLiabilityListener onCheckedChanged checkedId" + checkedId);
            switch (checkedId) {
                case R.id.claims_result_page_reported_layout_no_liability:
                    liability = AccidentRecordData.ACCIDENT_NO_LIABILITY;
                    break;
                case R.id.claims_result_page_reported_layout_equal_liability:
                    liability = AccidentRecordData.ACCIDENT_EQUAL_LIABILITY;
                    break;
                case R.id.claims_result_page_reported_layout_full_liability:
                    liability = AccidentRecordData.ACCIDENT_FULL_LIABILITY;
                    break;
                // Any other id, such as -1 after the group is cleared, is stored as no liability.
                default:
                    liability = AccidentRecordData.ACCIDENT_NO_LIABILITY;
                    break;
            }
            mData.setLiability(liability);
        }
    };

    @Override
    public void onClick(View v) {
        // The description and company fields open choice dialogs, and the photo view starts the
        // camera.
        switch (v.getId()) {
            case R.id.claims_result_page_reported_layout_accident_description:
                popupAccidentDesOption();
                break;
            case R.id.claims_result_page_reported_layout_insurance_company:
                popupCompany();
                break;
            case R.id.claims_result_page_reported_layout_photo:
                captureImage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAPTURE_IMAGE) {
            // The scene page shares this fragment's tag prefix, with index 0.
            try {
            FragmentManager fm = getFragmentManager();
            String tag = getTag();
            // Keeps the tag up to and including its last colon and appends 0, so a tag "a:b:1"
            // gives "a:b:0". A tag with no colon gives just "0".
            String sceneFragmentTag = tag.substring(0, tag.lastIndexOf(":") + 1) + "0";
            SceneForensicsFragment f = (SceneForensicsFragment) fm.findFragmentByTag(
                    sceneFragmentTag);
            // A null tag, a missing fragment or a fragment of another type throws here; the empty
            // catch swallows it, and the grid is simply not refreshed.
            f.refreshImageGrid();
            } catch (Exception e) {
            }
        }
    }
}
