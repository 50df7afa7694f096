/*
 * Shows a bottom-sheet Dialog with three linked wheels for province, city and county, filled from
 * a tree of area nodes. The layout is inflated in the constructor, so setOnClickListener and
 * getView can be used before the dialog is shown. The wheels are built in onCreate on first show.
 * Picking a province refills the city wheel, and picking a city refills the county wheel. Each
 * level starts from the first child of the level above.
 */
package com.cydalio.transcendware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.util.List;

public class AreaChooseDialog extends Dialog implements View.OnClickListener {

    private DialogListener mListener;
    private WheelView proView, cityView, countyView;
    private TextView tvCancel, tvConfim;
    private View layoutView;
    private Context mContext;
    private List<GlobalAreaEntity.Nodes> mCityList;
    private List<GlobalAreaEntity.Nodes> mCountyList;
    private Animation animUp;
    private Animation animDown;

    /**
     * Attaches a listener to any view in the layout and returns this so calls can be chained. An
     * id not in the layout gives a null view and fails.
     */
    public AreaChooseDialog setOnClickListener(@IdRes int res, View.OnClickListener listener) {
        View view = layoutView.findViewById(res);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Unchecked cast: the caller's T must match the real view type, or the mismatch fails later
     * where the result is used.
     */
    public <T extends View> T getView(@IdRes int res) {
        return (T) layoutView.findViewById(res);
    }

    private List<GlobalAreaEntity> mProList;

    public void setOnDialogListener(DialogListener callBack) {
        mListener = callBack;
    }

    /**
     * Stores the province tree by reference; it is first read in onCreate, so it must be non-null
     * by the first show.
     */
    public AreaChooseDialog(@NonNull Context context, int resLayout, List<GlobalAreaEntity> proList) {
        super(context, R.style.BottomDialog);
        this.layoutView = LayoutInflater.from(context).inflate(resLayout, null);
        mContext = context;
        mProList = proList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view inflated in the constructor becomes the content here, so views found or set up
        // earlier through getView stay the same objects.
        setContentView(layoutView);
        animUp = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_anim_down);
        //将视图的高度转到与父视图的底部齐平, 显示出动画效果。
        try {
            layoutView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Full width, content height, anchored to the bottom, with the style's enter and exit
        // animation.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        tvCancel = layoutView.findViewById(R.id.tv_cancel);
        tvConfim = layoutView.findViewById(R.id.tv_confirm);
        proView = (WheelView) layoutView.findViewById(R.id.pro_view);
        cityView = (WheelView) layoutView.findViewById(R.id.city_view);
        countyView = (WheelView) layoutView.findViewById(R.id.county_view);
        proView.setCyclic(false);
        cityView.setCyclic(false);
        countyView.setCyclic(false);
        proView.setAdapter(new ArrayWheelAdapter(mProList));
        // An empty province list leaves the city and county wheels without adapters. An empty city
        // list leaves the county wheel unset.
        if (!mProList.isEmpty()) {
            mCityList = mProList.get(0).getNodes();
            cityView.setAdapter(new ArrayWheelAdapter(mCityList));
            if (!mCityList.isEmpty()) {
                mCountyList = mCityList.get(0).getNodes();
                countyView.setAdapter(new ArrayWheelAdapter(mCountyList));
            }
        }
        proView.setCurrentItem(0);
        cityView.setCurrentItem(0);
        countyView.setCurrentItem(0);
        proView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The city wheel is filled from the first province in onCreate and refilled here
                // on each province selection. index comes from the wheel built on mProList, so it
                // stays within that list.
                mCityList = mProList.get(index).getNodes();
                cityView.setAdapter(new ArrayWheelAdapter(mCityList));
                if (!mCityList.isEmpty()) {
                    mCountyList = mCityList.get(0).getNodes();
                    countyView.setAdapter(new ArrayWheelAdapter(mCountyList));
                }
            }
        });
        cityView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Uses the city list of the province chosen last, so the index matches the wheel
                // now shown.
                mCountyList = mCityList.get(index).getNodes();
                countyView.setAdapter(new ArrayWheelAdapter(mCountyList));
            }
        });
    }

    /**
     * Dismisses for the close and left-button ids and ignores all other views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.tv_left:
                dismiss();
                break;
        }
    }

    /**
     * Hands one selected area node back to the caller.
     */
    public interface DialogListener {
        void callBackDatas(GlobalAreaEntity.Nodes cityEntity);
    }
}
