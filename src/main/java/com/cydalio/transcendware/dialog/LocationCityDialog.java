/*
 * Shows an area-picker popup at the bottom of the anchor view's window as soon as it is
 * constructed, and lowers the host Activity window's opacity while it is open. The constructor
 * stores the caller's list. init then builds and shows the PopupWindow, registers a listener that
 * restores opacity on dismiss, and binds the list to the province RecyclerView. The anchor view's
 * context must be an AppCompatActivity, because the opacity calls cast it.
 */
package com.cydalio.transcendware.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydalio.transcendware.R;
import com.cydalio.transcendware.adapter.AreaChooseAdapter;
import com.cydalio.transcendware.entity.GlobalAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class LocationCityDialog implements View.OnClickListener{
    private Context mContext;
    private View view;
    private PopupWindow popupWindow;
    private View popupView;
    private Animation animUp, animDown;
    private CallBack callBack;
    private AreaChooseAdapter mAdapter;
    private RecyclerView rvProvince,rvCity;
    /**
     * The constructor replaces this with the caller's list object, and the adapter is built on
     * that object.
     */
    private List<GlobalAreaEntity> mAreaList=new ArrayList<>();

    public interface CallBack {
        public void select();
    }

    /**
     * Constructing the object is what displays the popup, because init runs from here.
     */
    public LocationCityDialog(Context context, View view, List<GlobalAreaEntity> mData, CallBack callBack) {
        this.mContext = context;
        this.view = view;
        this.callBack = callBack;
        this.mAreaList=mData;
        init();
    }

    private void init() {
        animUp = AnimationUtils.loadAnimation(view.getContext(), R.anim.popup_anim_up);
        animDown = AnimationUtils.loadAnimation(view.getContext(), R.anim.popup_anim_down);
        popupView = View.inflate(view.getContext(), R.layout.dialog_select_area, null);
        rvProvince=popupView.findViewById(R.id.rv_province_datas);
        rvCity=popupView.findViewById(R.id.rv_city_datas);
        popupView.setOnClickListener(this);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets taps outside
        // the popup and the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The dim is applied before showing and is undone by the dismiss listener registered
        // below, or right away if showing fails.
        setBackgroundAlpha((AppCompatActivity) view.getContext(), 0.6f);
        try {
            // Gravity.BOTTOM with zero offsets places the popup at the bottom of the anchor's
            // window, not next to the anchor view.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            popupView.startAnimation(animUp);
        } catch (Exception e) {
            e.printStackTrace();
            setBackgroundAlpha((AppCompatActivity) view.getContext(), 1f);
        }
        //消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha((AppCompatActivity) view.getContext(), 1f);
            }
        });
        initDatas();
    }

    private void initDatas() {
        mAdapter=new AreaChooseAdapter(mContext,R.layout.area_select_item_layout,mAreaList);
        rvProvince.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * Sets the opacity of the whole Activity window: 0.6f makes it partly transparent while the
     * popup is up, and 1f restores it. Exceptions, such as a missing window, are printed and
     * swallowed.
     */
    public static void setBackgroundAlpha(AppCompatActivity activity, float alpha) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only attaches a listener that dismisses the popup when animDown finishes. animDown must
     * still be started on popupView for the dismissal to happen.
     */
    private void popupWindowDissmissAnim(){
        if (animDown != null) {
            animDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


}
