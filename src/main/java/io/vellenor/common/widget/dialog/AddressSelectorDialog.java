/*
 * Shows a dialog with two wheels for picking a province and then one of its cities. doBusiness
 * loads the bundled china.json, parses it with Gson into provinces that each hold a city list,
 * fills the province wheel and preselects the default province and city. When the province wheel
 * stops scrolling, the city wheel's adapter is rebuilt from that province's cities. OK passes the
 * selected texts to the registered listener, and cancel dismisses the dialog. The default and
 * line-color setters only matter if called before doBusiness reads them.
 */
package io.vellenor.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import io.vellenor.common.R;
import io.vellenor.common.entity.China;
import io.vellenor.common.util.Util;
import io.vellenor.common.widget.wheelview.OnWheelScrollListener;
import io.vellenor.common.widget.wheelview.WheelView;
import io.vellenor.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 1、选择省份和城市的dialog
 */

public class AddressSelectorDialog extends BaseTipDialog {
    private WheelView wv_province;
    private WheelView wv_city;
    private ArrayWheelAdapter<String> provinceWheelAdapter;
    private ArrayWheelAdapter<String> cityWheelAdapter;
    private OnOkButtonListener mOnOkButtonListener;
    private TextView tv_title;
    private String defaultProvince = "广东省";
    private String defaultCity = "深圳市";
    /**
     * Runs parallel to provinceArrays: entry i holds the cities of province i, so a province wheel
     * index picks the matching city list in initCity.
     */
    private ArrayList<ArrayList<China.Province.City>> cityArrays;
    private ArrayList<China.Province> provinceArrays;
    /**
     * A color resource id, not a color value: the buttons resolve it through
     * ContextCompat.getColor, and the wheels get the id as is.
     */
    private int lineColor = R.color.core_main_blue;

    public AddressSelectorDialog(Context context) {
        super(context);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setDefaultProvince(String defaultProvince) {
        // Null or empty input is ignored and the previous default stays.
        if (Util.isNullOrEmpty(defaultProvince)) return;
        this.defaultProvince = defaultProvince;
    }

    public void setDefaultCity(String defaultCity) {
        if (Util.isNullOrEmpty(defaultCity)) return;
        this.defaultCity = defaultCity;
    }

    @Override
    protected void doBusiness() {
        int tmpIndex;
        cityArrays = new ArrayList<>();
        try {
            InputStream inputStream;
            String textString;
            // Read through the class loader path rather than AssetManager, and the whole file is
            // loaded into memory before parsing.
            inputStream = getClass().getResourceAsStream("/assets/china.json");
            byte[] bytes;
            try {
                bytes = InputStreamToByte(inputStream);
            } finally {
                inputStream.close();
            }
            // Decodes with the platform default charset.
            textString = new String(bytes);
            provinceArrays = (new Gson()).fromJson(textString, China.class).getState();
            // Keeps cityArrays in the same order as provinceArrays, so index i refers to the same
            // province in both.
            for (int i = 0; i < provinceArrays.size(); i++) {
                cityArrays.add(provinceArrays.get(i).getCity());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.choose_address);
        wv_province = findViewById(R.id.wv_province);
        provinceWheelAdapter = new ArrayWheelAdapter(context, provinceArrays.toArray());
        wv_province.setViewAdapter(provinceWheelAdapter);
        wv_province.setCyclic(true);
        // Rebuilds the city wheel each time a province scroll ends.
        wv_province.addScrollingListener(scrollListener);
        wv_province.setLineColor(lineColor);
        // The province/city entities are compared by name, so a lookup object is enough for indexOf
        China.Province defaultProvince = new China().new Province();
        defaultProvince.setName(this.defaultProvince);
        // tmpIndex first holds the province index, then is reused for the city index within that
        // province.
        tmpIndex = provinceArrays.indexOf(defaultProvince);
        if (tmpIndex < 0) tmpIndex = 0;
        wv_province.setCurrentItem(tmpIndex);
        wv_city = findViewById(R.id.wv_city);

        // The city adapter is built before the current city is set, so the selection applies to
        // the matching list.
        initCity(tmpIndex);
        wv_city.setCyclic(true);
        China.Province.City defaultCity = new China().new Province().new City();
        defaultCity.setName(this.defaultCity);
        // The default city is searched only among the chosen province's cities: if the province
        // index is 5, only provinceArrays.get(5) is scanned.
        tmpIndex = provinceArrays.get(tmpIndex).getCity().indexOf(defaultCity);
        wv_city.setCurrentItem(tmpIndex);
        wv_city.setLineColor(lineColor);
        TextView tv_button_ok = findViewById(R.id.tv_button_ok);
        tv_button_ok.setTextColor(ContextCompat.getColor(context, lineColor));
        tv_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices are read at click time, so they reflect the last scroll.
                int selectProvIndex = wv_province.getCurrentItem();
                int selectCityIndex = wv_city.getCurrentItem();
                // cityWheelAdapter is always the one built by the latest initCity, so its indices
                // line up with wv_city.
                mOnOkButtonListener.onClick(provinceWheelAdapter.getItemText(selectProvIndex).toString(), cityWheelAdapter.getItemText(selectCityIndex).toString());

            }
        });
        TextView tv_button_cancel = findViewById(R.id.tv_button_cancel);
        tv_button_cancel.setTextColor(ContextCompat.getColor(context, lineColor));

        tv_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Reads the province wheel directly; the listener is only registered on it, and the
            // current city index is not changed here.
            int n_province = wv_province.getCurrentItem();
            initCity(n_province);
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }
    };


    /**
     * tv_title is only assigned in doBusiness, so the title setters need it to have run; they
     * replace R.string.choose_address.
     */
    public void setTitleText(int titleRes) {
        tv_title.setText(titleRes);
    }

    public void setTitleText(String titleStr) {
        tv_title.setText(titleStr);
    }

    /**
     * Reads one byte at a time until read returns -1 at end of stream; only the output buffer is
     * closed here, not the input.
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte[] imgdata = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    @Override
    protected int getContentView() {
        return R.layout.core_dialog_address_seletor;
    }

    private void initCity(int n_province) {
        // n_province must be a valid index into cityArrays.
        cityWheelAdapter = new ArrayWheelAdapter(context, cityArrays.get(n_province).toArray());
        wv_city.setViewAdapter(cityWheelAdapter);
    }

    public void setOnOkButtonListener(OnOkButtonListener mOnOkButtonListener) {
        this.mOnOkButtonListener = mOnOkButtonListener;
    }

    /**
     * Receives the displayed text of the selected province and city.
     */
    public interface OnOkButtonListener {
        void onClick(String provinceName, String cityName);
    }
}
