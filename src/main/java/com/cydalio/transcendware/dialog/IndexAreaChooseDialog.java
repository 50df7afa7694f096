/*
 * Two-step bottom sheet for picking a province and then one of its cities from a list of area
 * entities, each of which holds its child nodes. Two tab labels switch between a province
 * RecyclerView and a city RecyclerView; the active tab is drawn in the highlight colour and the
 * other in grey. onCreate builds the city adapter, then initDatas opens on the city list when a
 * province code is passed (preselecting that province and city) or on the province list otherwise,
 * and setAdapterClick wires both lists. Tapping a province fills the city list and switches to it;
 * tapping a city reports that node with its province name to the listener and closes.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.adapter.AreaChooseAdapter;
import com.cydalio.transcendware.adapter.CityChooseAdapter;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class IndexAreaChooseDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View layoutView;
    private Animation animUp;
    private Animation animDown;
    private RecyclerView rvCity, rvProvince;
    private TextView tvChooseProvince, tvChooseCity;
    private ImageView imgClose;

    private List<GlobalAreaEntity> mProList = new ArrayList<>();
    private List<GlobalAreaEntity.Nodes> mCityList = new ArrayList<>();
    private AreaChooseAdapter mAdapter;
    private CityChooseAdapter mCityAdapter;
    /**
     * Records which tab is active: 100 after the province tab is chosen and 200 after the city
     * tab.
     */
    private int mSelectCode = 100;

    public IndexAreaChooseDialog(Context context, int contentView, List<GlobalAreaEntity> provinceList,String proCode,String cityCode) {
        super(context, R.style.BottomDialog);
        this.layoutView = LayoutInflater.from(context).inflate(contentView, null);
        // The list is kept as passed. When no province code is given, it must hold at least one
        // entry, because initDatas reads element 0.
        this.mProList = provinceList;
        this.mContext = context;
        this.mProCode =proCode;
        this.mCityCode = cityCode;
    }

    private DialogListener mListener;

    public interface DialogListener {
        void callBackDatas(GlobalAreaEntity.Nodes item, String proName);
    }

    public void setOnDialogListener(DialogListener dialogListener) {
        this.mListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        rvProvince = layoutView.findViewById(R.id.rv_province_datas);
        rvCity = layoutView.findViewById(R.id.rv_city_datas);
        tvChooseProvince = layoutView.findViewById(R.id.tv_choose_pro);
        tvChooseCity = layoutView.findViewById(R.id.tv_choose_city);
        imgClose = layoutView.findViewById(R.id.img_close);
        tvChooseProvince.setOnClickListener(this);
        tvChooseCity.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        // The city adapter is created here, before initDatas, because initDatas fills it and
        // setAdapterClick registers its item listener.
        mCityAdapter = new CityChooseAdapter(mContext, R.layout.area_select_item_layout, mCityList);
        rvCity.setAdapter(mCityAdapter);
        initDatas();
    }

    /**
     * Both codes arrive as strings and are parsed with Integer.parseInt and Long.parseLong, so a
     * non-empty code that is not a whole number throws.
     */
    private String mProCode;
    private String mCityCode;
    /**
     * Province name sent along with the chosen city. It is set when a province is tapped, and set
     * again from the city's parent id when a city is tapped.
     */
    private String mSelProName;

    private void initDatas() {
        if (!TextUtils.isEmpty(mProCode)) {
            // The loop has no break, so if several provinces share the id the last match supplies
            // the city list. With no match, the list stays as it was.
            for (GlobalAreaEntity item : mProList) {
                if (item.getId() == Integer.parseInt(mProCode)) {
                    mCityList = item.getNodes();
                }
            }
            rvCity.setVisibility(View.VISIBLE);
            rvProvince.setVisibility(View.GONE);
            tvChooseProvince.setTextColor(mContext.getResources().getColor(R.color.color_gray_tab));
            tvChooseCity.setTextColor(mContext.getResources().getColor(R.color.color_1a72ff));
        } else {
            // Without a province code the city list starts with the first province's cities, so
            // switching to the city tab before tapping a province shows those.
            mCityList = mProList.get(0).getNodes();
            rvCity.setVisibility(View.GONE);
            rvProvince.setVisibility(View.VISIBLE);
            tvChooseProvince.setTextColor(mContext.getResources().getColor(R.color.color_1a72ff));
            tvChooseCity.setTextColor(mContext.getResources().getColor(R.color.color_gray_tab));
        }
        mCityAdapter.setNewData(mCityList);
        // The province adapter is created only here, after the city adapter, so setAdapterClick
        // can register on both.
        mAdapter = new AreaChooseAdapter(mContext, R.layout.area_select_item_layout, mProList);
        rvProvince.setAdapter(mAdapter);
        setAdapterClick();
        // Preselection needs both codes. For example, if the province at index 2 matches proCode
        // and its node at index 4 matches cityCode, province row 2 is marked and scrolled to, and
        // city row 4 is marked.
        if (!TextUtils.isEmpty(mProCode) && !TextUtils.isEmpty(mCityCode)) {
            for (int a = 0; a < mProList.size(); a++) {
                if (mProList.get(a).getId() == Long.parseLong(mProCode)) {
                    mCityList = mProList.get(a).getNodes();
                    mAdapter.setSelectPos(a);
                    rvProvince.smoothScrollToPosition(a);
                    for (int b = 0; b < mCityList.size(); b++) {
                        if (mCityList.get(b).getId() == Long.parseLong(mCityCode)) {
                            mCityAdapter.setSelectPos(b);
                        }
                    }
                }
            }
        }
    }

    public IndexAreaChooseDialog setOnClickListener(int id, View.OnClickListener listener) {
        layoutView.findViewById(id).setOnClickListener(listener);
        return this;
    }

    public <T extends View> T getView(int id) {
        return (T) layoutView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reloads the current city list into the adapter and binds both item listeners again,
            // replacing the earlier ones.
            case R.id.tv_choose_city:
                //选中状态切换
                mSelectCode = 200;
                tvChooseProvince.setTextColor(mContext.getResources().getColor(R.color.color_gray_tab));
                tvChooseCity.setTextColor(mContext.getResources().getColor(R.color.color_1a72ff));
                mCityAdapter.setNewData(mCityList);
                setAdapterClick();
                rvCity.setVisibility(View.VISIBLE);
                rvProvince.setVisibility(View.GONE);
                break;
            // Only swaps the visible list and the colours. The city list and selections are kept,
            // so going back to the city tab shows the same cities.
            case R.id.tv_choose_pro:
                //选中状态切换
                mSelectCode = 100;
                tvChooseProvince.setTextColor(mContext.getResources().getColor(R.color.color_1a72ff));
                tvChooseCity.setTextColor(mContext.getResources().getColor(R.color.color_gray_tab));
                rvCity.setVisibility(View.GONE);
                rvProvince.setVisibility(View.VISIBLE);
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    private void setAdapterClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop acts only when position is a valid index; it then selects that
                // province, resets the city selection to the first row and loads that province's
                // nodes. The tab switch below runs either way.
                if (view.getId() == R.id.tv_area_name) {
                    for (int a = 0; a < mProList.size(); a++) {
                        if (position == a) {
                            mAdapter.setSelectPos(position);
                            mCityAdapter.setSelectPos(0);
                            mCityList = mProList.get(a).getNodes();
                            mSelProName = mProList.get(a).getAreaName();
                        }
                    }
                    mCityAdapter.setNewData(mCityList);
                    rvCity.setVisibility(View.VISIBLE);
                    rvProvince.setVisibility(View.GONE);
                    tvChooseProvince.setTextColor(mContext.getResources().getColor(R.color.color_gray_tab));
                    tvChooseCity.setTextColor(mContext.getResources().getColor(R.color.color_1a72ff));
                }
            }
        });
        if (mCityAdapter != null) {
            mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_area_name) {
                        for (int a = 0; a < mCityList.size(); a++) {
                            if (position == a) {
                                mCityAdapter.setSelectPos(position);
                                // The province name is looked up by the city's parent id rather
                                // than taken from the last tapped province, so a city preselected
                                // in initDatas still gets its province name when one matches.
                                for (GlobalAreaEntity item : mProList) {
                                    if (item.getId() == mCityList.get(position).getParentId()) {
                                        mSelProName = item.getAreaName();
                                    }
                                }
                                // The listener is optional, but the dialog closes after a city is
                                // chosen whether or not one is set.
                                if (mListener != null) {
                                    mListener.callBackDatas(mCityList.get(position), mSelProName);
                                }
                                dismiss();
                            }
                        }
                    }
                }
            });
        }
    }

}
