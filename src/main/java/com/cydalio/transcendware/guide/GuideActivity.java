/*
 * First-run guide: when the "first_enter_app_flag" preference is false, four bundled images fill a
 * ViewPager, each with a dot indicator. Scrolling moves the selected dot and shows the start
 * button only on the last page. Skip and start both store the flag as true, open MainActivity and
 * finish this screen. getLayoutResId sets full-screen and cutout window options before returning
 * the layout. When the flag is already true, mImgUrls and mPointList stay empty, so no pages or
 * dots are built.
 */
package com.cydalio.transcendware.guide;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.GuideActivityLayoutBinding;
import com.cydalio.transcendware.main.activity.MainActivity;
import com.cydalio.transcendware.mine.entity.AgreementEntity;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.utils.datautil.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */
public class GuideActivity extends BaseActivity<GuideActivityLayoutBinding, GuidePresenter> implements GuideContract.GuideView {


    /**
     * Holds the guide Drawables; its size sets the page count, the dot count and the last-page
     * index.
     */
    private List<Drawable> mImgUrls = new ArrayList<>();
    /**
     * Dot views in page order, so dot i belongs to page i.
     */
    private List<ImageView> mPointList = new ArrayList<>();
    /**
     * Becomes true once skip or start has been pressed on an earlier launch.
     */
    private boolean mHasEnterAppFlag = false;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        //全面屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hideStatusBar();
        }
        hideBottomUIMenu();
        return R.layout.guide_activity_layout;
    }


    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenter(new GuideImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //判断是否是第一次启动当前app,是则加载引导图片
        mHasEnterAppFlag = SharePreUtil.getBoolean("cydalio_pre", mContext, "first_enter_app_flag");
        if (!mHasEnterAppFlag) {
            mImgUrls.add(mContext.getResources().getDrawable(R.mipmap.img_guide_1));
            mImgUrls.add(mContext.getResources().getDrawable(R.mipmap.img_guide_2));
            mImgUrls.add(mContext.getResources().getDrawable(R.mipmap.img_guide_3));
            mImgUrls.add(mContext.getResources().getDrawable(R.mipmap.img_guide_4));
            viewBinding.viewpage.setAdapter(new MyAdapter());
            initDoc();
        }

        // onPageScrolled reports the left-most visible page throughout a drag: with 4 images,
        // dragging from index 2 towards 3 keeps position 2 until page 3 settles, and only then
        // does the start button appear.
        viewBinding.viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //设置小点
                setPointSelect(position);
                //设置跳过和开始
                if (position == (mImgUrls.size() -1)){
                    viewBinding.tvStart.setVisibility(View.VISIBLE);
                }else {
                    viewBinding.tvStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        // Skip and start do the same thing, so the guide is shown at most until either is pressed.
        viewBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePreUtil.putBoolean("cydalio_pre",mContext,"first_enter_app_flag",true);
                goTo(mContext, MainActivity.class,null);
                finish();
            }
        });
        viewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePreUtil.putBoolean("cydalio_pre",mContext,"first_enter_app_flag",true);
                goTo(mContext, MainActivity.class,null);
                finish();
            }
        });

    }

    @Override
    public void getAgreementDataSuccess(List<AgreementEntity> list, int type) {

    }

    @Override
    public void successGuideImg(String guidImgUrl) {

    }

    @Override
    public void checkCodeSuccess(BaseBean bean) {

    }

    @Override
    public void requestFailCode(BaseBean bean) {

    }

    @Override
    public void getDictSuccess(BaseBean bean) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void logOut(BaseBean bean) {

    }

    /**
     * Builds one ImageView per page on demand, loading that page's Drawable through Glide;
     * instantiateItem returns the view itself, so isViewFromObject compares by identity and
     * destroyItem can remove it directly.
     */
    class MyAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mImgUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(mContext).load(mImgUrls.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Selects only the dot at currentPosition; a position outside the list leaves every dot
     * unselected.
     */
    private void setPointSelect(int currentPosition){
        for (int i = 0;i< mPointList.size(); i++){
            if (i == currentPosition){
                mPointList.get(i).setBackgroundResource(R.drawable.shape_guide_point_select_bg);
            }else {
                mPointList.get(i).setBackgroundResource(R.drawable.shape_guide_point_unselect_bg);
            }
        }
    }

    /**
     * Adds one dot per image with a 15 px right margin; the first dot starts selected to match
     * page 0.
     */
    private void initDoc(){
        for (int i = 0; i < mImgUrls.size(); i++){
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams linePrams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linePrams.rightMargin = 15;
            imageView.setLayoutParams(linePrams);
            if (i == 0){
                imageView.setBackgroundResource(R.drawable.shape_guide_point_select_bg);
            }else {
                imageView.setBackgroundResource(R.drawable.shape_guide_point_unselect_bg);
            }
            viewBinding.linearPoint.addView(imageView);
            mPointList.add(imageView);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }
    /**
     * Lets the window draw into the short-edge display cutout; it is called only on Android P and
     * above.
     */
    protected void hideStatusBar() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏不用布局分层  ----------------》
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Before API 19 the navigation bar is hidden without immersive mode; from 19 on,
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

        //隐藏虚拟按键，并且全屏不用布局分层  <----------------
    }
}
