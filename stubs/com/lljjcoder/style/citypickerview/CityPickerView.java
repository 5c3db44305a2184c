// Stand-in for the CityPicker library: a province / city / district picker dialog over the small list in /com/lljjcoder/city.txt.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private static final String DATA_FILE = "/com/lljjcoder/city.txt";
    private static List<ProvinceBean> provinces;
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private Column provinceColumn;
    private Column cityColumn;
    private Column districtColumn;

    public void init(Context context) {
        this.context = context;
        loadData();
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** All provinces, read once from the data file. */
    public static synchronized List<ProvinceBean> loadData() {
        if (provinces != null) {
            return provinces;
        }
        List<ProvinceBean> list = new ArrayList<>();
        InputStream in = CityPickerView.class.getResourceAsStream(DATA_FILE);
        if (in == null) {
            throw new IllegalStateException(DATA_FILE + " is missing from the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] cols = line.split("\\|");
                if (cols.length < 3) {
                    continue;
                }
                ProvinceBean province = null;
                for (ProvinceBean p : list) {
                    if (p.getName().equals(cols[0])) {
                        province = p;
                    }
                }
                if (province == null) {
                    province = new ProvinceBean(cols[0]);
                    list.add(province);
                }
                CityBean city = new CityBean(cols[1]);
                for (String district : cols[2].split(",")) {
                    city.getCityList().add(new DistrictBean(district.trim()));
                }
                province.getCityList().add(city);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
        provinces = list;
        return provinces;
    }

    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("init(Context) must be called first");
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        int height = (int) (config.getVisibleItems() * 40 * density);
        provinceColumn = new Column();
        cityColumn = new Column();
        districtColumn = new Column();
        for (Column column : new Column[]{provinceColumn, cityColumn, districtColumn}) {
            columns.addView(column.createList(), new LinearLayout.LayoutParams(0, height, 1f));
        }
        root.addView(columns);

        provinceColumn.setItems(new ArrayList<Object>(loadData()), config.getDefaultProvinceName());
        refreshCities(config.getDefaultCityName(), config.getDefaultDistrict());

        dialog = new Dialog(context);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceBean province = (ProvinceBean) provinceColumn.selected();
                CityBean city = (CityBean) cityColumn.selected();
                DistrictBean district = (DistrictBean) districtColumn.selected();
                dialog.dismiss();
                if (listener != null && province != null && city != null && district != null) {
                    listener.onSelected(province, city, district);
                }
            }
        });
        dialog.show();
    }

    private void refreshCities(String cityName, String districtName) {
        ProvinceBean province = (ProvinceBean) provinceColumn.selected();
        cityColumn.setItems(province == null ? new ArrayList<Object>() : new ArrayList<Object>(province.getCityList()), cityName);
        refreshDistricts(districtName);
    }

    private void refreshDistricts(String districtName) {
        CityBean city = (CityBean) cityColumn.selected();
        districtColumn.setItems(city == null ? new ArrayList<Object>() : new ArrayList<Object>(city.getCityList()), districtName);
    }

    /** One list column; a tap selects a row and refreshes the columns after it. */
    private class Column extends BaseAdapter {
        private final List<Object> items = new ArrayList<>();
        private int selectedIndex;
        private ListView listView;

        ListView createList() {
            listView = new ListView(context);
            listView.setAdapter(this);
            listView.setDivider(new ColorDrawable(Color.parseColor("#E5E5E5")));
            listView.setDividerHeight(config.getLineHeigh());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedIndex = position;
                    notifyDataSetChanged();
                    if (Column.this == provinceColumn) {
                        refreshCities(null, null);
                    } else if (Column.this == cityColumn) {
                        refreshDistricts(null);
                    }
                }
            });
            return listView;
        }

        /** Selects the row with the given name, or the first row. */
        void setItems(List<Object> newItems, String selectName) {
            items.clear();
            items.addAll(newItems);
            selectedIndex = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).toString().equals(selectName)) {
                    selectedIndex = i;
                }
            }
            notifyDataSetChanged();
            listView.setSelection(selectedIndex);
        }

        Object selected() {
            return selectedIndex < items.size() ? items.get(selectedIndex) : null;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            TextView text;
            if (config.getCustomItemLayout() != 0) {
                if (row == null) {
                    row = LayoutInflater.from(context).inflate(config.getCustomItemLayout(), parent, false);
                }
                text = (TextView) row.findViewById(config.getCustomItemTextViewId());
            } else {
                if (row == null) {
                    row = new TextView(context);
                    int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
                    row.setPadding(pad, pad, pad, pad);
                    ((TextView) row).setGravity(Gravity.CENTER);
                }
                text = (TextView) row;
            }
            text.setText(items.get(position).toString());
            text.setTextColor(position == selectedIndex ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
            return row;
        }
    }
}
