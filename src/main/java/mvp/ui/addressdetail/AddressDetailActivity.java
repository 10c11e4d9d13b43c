/*
 * A form for creating or editing the shipping address, with three cascading spinners backed by a
 * local region database. The "type" intent extra selects edit mode, in which the "edit" bean
 * prefills the text fields and each spinner level selects the saved name. Choosing a province
 * loads its cities, and choosing a city loads its zones; each listener records the chosen name. A
 * text watcher enables Save only while all fields are filled, and saveAddress sends the values
 * through the presenter.
 */
package mvp.ui.addressdetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityAddressDetailBinding;
import com.melnovex.bmqb.model.AddressBean;
import com.melnovex.bmqb.model.NewAddressBean;
import com.melnovex.bmqb.utils.ChinaCityDBManager;
import com.melnovex.mobile.bean.CityBean;
import com.melnovex.mobile.bean.ProvinceBean;
import com.melnovex.mobile.bean.ZoneBean;
import com.melnovex.mobile.db.DBUtils;
import com.melnovex.mobile.utils.TextUtil;

import mvp.base.BaseActivity;

public class AddressDetailActivity extends BaseActivity implements TextWatcher, AddressDetailContract.View {

    private ActivityAddressDetailBinding mActivityBinding;

    private AddressDetailContract.Presenter mPresenter;

    /**
     * True only when the activity is started with "type" set to true. It decides the title and
     * whether saving edits or creates.
     */
    private boolean mFromEdit;

    private AddressBean mAddressBean;

    /**
     * Names chosen in the spinners, which saveAddress copies into the request. Each stays null
     * until its listener first runs.
     */
    private String mProvince, mCity, mZone;

    public static final String TYPE_EDIT = "edit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_detail);
        mToolbarBinding = mActivityBinding.toolbar;
        initToolbar();
        // initEvent runs before bindingData, so the text watchers are registered before the
        // prefill setText calls. Those calls therefore run onTextChanged and enable Save for a
        // prefilled form.
        initEvent();
        bindingData();
    }

    private void bindingData() {

        mToolbarBinding.setToolbarTitle("添加新地址");
        mSnackAttach = mActivityBinding.mainContent;

        mPresenter = new AddressDetailPresenter(this, AddressDetailModel.getInstance());

        // Opened before any loader call, because every loader below reads getDatabase().
        ChinaCityDBManager.getInstance().openDatabase();

        if (getIntent() != null) {
            mFromEdit = getIntent().getBooleanExtra("type", false);
        }

        if (mFromEdit) {
            mToolbarBinding.setToolbarTitle("编辑地址");
            // Reads the bean as a Serializable from the "edit" extra that
            // AddressActivity.editAddress sets.
            mAddressBean = (AddressBean) getIntent().getSerializableExtra("edit");
        }

        // The listeners index DBUtils.mProvinceList with this adapter's positions, so that list
        // must hold the provinces in the same order.
        ArrayAdapter<CharSequence> adapterProvince = new ArrayAdapter<>( AddressDetailActivity.this, android.R.layout.simple_spinner_dropdown_item, DBUtils.loadProvinces(ChinaCityDBManager.getInstance().getDatabase()));
        adapterProvince.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mActivityBinding.addressProvinceSpinner.setAdapter(adapterProvince);
        mActivityBinding.addressProvinceSpinner.setDropDownVerticalOffset(-100);

        if (mAddressBean != null) {
            // Matches the saved province by name and uses its ProNum directly as the spinner
            // position. With no match, the spinner keeps its default first item.
            for (ProvinceBean province : DBUtils.mProvinceList) {

                if (province.getProName().equals(mAddressBean.getData().getProvince())) {

                    mActivityBinding.addressProvinceSpinner.setSelection(province.ProNum);
                    break;
                }
            }

            mActivityBinding.etAccountname.setText(mAddressBean.getData().getName());
            mActivityBinding.etMobile.setText(mAddressBean.getData().getMobile());
            mActivityBinding.etAddressdetail.setText(mAddressBean.getData().getDetail());
            mActivityBinding.etAccountname.setSelection(mActivityBinding.etAccountname.getText().toString().length());
        }

    }

    private void initEvent() {

        // Each province change rebuilds the city adapter from the chosen province's ProSort key
        // and records the province name.
        mActivityBinding.addressProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                mProvince = DBUtils.mProvinceList.get(position).getProName();

                ArrayAdapter<CharSequence> adapterCity = new ArrayAdapter<>(AddressDetailActivity.this, android.R.layout.simple_spinner_dropdown_item, DBUtils.loadCities(ChinaCityDBManager.getInstance().getDatabase(), DBUtils.mProvinceList.get(position).getProSort()));
                adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mActivityBinding.addressCitySpinner.setAdapter(adapterCity);
                mActivityBinding.addressCitySpinner.setDropDownVerticalOffset(-100);

                // mAddressBean stays set for the activity's whole life. So whenever the new
                // province lists the saved city, that city is selected again on every province
                // change, not only during prefill.
                if (mAddressBean != null) {

                    for (CityBean city : DBUtils.mCityList) {

                        if (city.getmCityName().equals(mAddressBean.getData().getCity())) {

                            // CityNum is used as the spinner position, so it must equal the city's
                            // index in the loaded list.
                            mActivityBinding.addressCitySpinner.setSelection(city.CityNum);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mActivityBinding.addressCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                mCity = DBUtils.mCityList.get(position).getmCityName();

                ArrayAdapter<CharSequence> adapterCity = new ArrayAdapter<>(AddressDetailActivity.this, android.R.layout.simple_spinner_dropdown_item, DBUtils.loadZone(ChinaCityDBManager.getInstance().getDatabase(), DBUtils.mCityList.get(position).getmCitySort()));
                adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mActivityBinding.addressZoneSpinner.setAdapter(adapterCity);
                mActivityBinding.addressZoneSpinner.setDropDownVerticalOffset(-100);

                // An empty zone list leaves the zone spinner with nothing to select, so it cannot
                // report a zone. Clearing mZone here keeps a zone from the previous city out of
                // the request. For example, after picking a zone, switching to a city with no
                // zones sends "" rather than the old zone name.
                if (DBUtils.loadZone(ChinaCityDBManager.getInstance().getDatabase(), DBUtils.mCityList.get(position).getmCitySort()).size() == 0) {
                    mZone = "";
                }

                if (mAddressBean != null) {
                    for (ZoneBean zoneBean : DBUtils.mZoneList) {

                        if (zoneBean.getZoneName().equals(mAddressBean.getData().getDistrict())) {

                            mActivityBinding.addressZoneSpinner.setSelection(zoneBean.zoneNum);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mActivityBinding.addressZoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                mZone = DBUtils.mZoneList.get(position).getZoneName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mActivityBinding.etAddressdetail.addTextChangedListener(this);
        mActivityBinding.etAccountname.addTextChangedListener(this);
        mActivityBinding.etMobile.addTextChangedListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Save is enabled only while all three fields are non-empty. Whitespace counts as content,
        // and the mobile format is checked later in saveAddress.
        mActivityBinding.btnSave.setEnabled(!TextUtils.isEmpty(mActivityBinding.etAccountname.getText()) && !TextUtils.isEmpty(mActivityBinding.etAddressdetail.getText()) && !TextUtils.isEmpty(mActivityBinding.etMobile.getText()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void saveAddress(View view) {

        // An invalid mobile number only shows a snackbar, and nothing is sent.
        if (!TextUtil.isMobile(mActivityBinding.etMobile.getText().toString())) {

            showSnackbar("请输入正确的手机号");

        } else {

            NewAddressBean bean = new NewAddressBean();
            bean.setCity(mCity);
            bean.setProvince(mProvince);
            // mZone may be null if no zone was ever selected, or "" when the city has no zones.
            bean.setDistrict(mZone);
            bean.setDetail(mActivityBinding.etAddressdetail.getText().toString());
            bean.setMobile(mActivityBinding.etMobile.getText().toString());
            bean.setName(mActivityBinding.etAccountname.getText().toString());

            if (mFromEdit) {
                // Edit mode sends the saved address id as a string; for example, id 7 becomes "7".
                mPresenter.editAddress(bean, mAddressBean.getData().getAddress_id() + "");
            } else {
                mPresenter.createAddress(bean);
            }
        }


    }
}
