/*
 * Shows one of two first-launch screens, chosen by the integer "type" extra that start() sets. One
 * is a welcome image that leads into a swipeable guide; the other is a full-screen ad with a
 * countdown skip button. The guide pages are ImageViews held in list and filled by GuideAdapter
 * from the image drawable array, and a row of dots is kept in step with the ViewPager through the
 * page listener. onViewClicked routes every bound tap: the guide path ends at OpenUserActivity,
 * and the ad path ends at MainActivity after the countdown ends, on skip, or on a tap on an ad
 * image that has a web URL.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.news.GuideAdapter;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.bean.news.BannerListBean;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.utils.SPUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.widget.CounterButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FirstOpenSplashActivity extends BaseActivity {

    @BindView(R.id.splash_vp)
    ViewPager splashVp;
    @BindView(R.id.layout_guide)
    LinearLayout layoutGuide;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.start1)
    TextView start1;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.pager)
    RelativeLayout pager;
    @BindView(R.id.imager)
    RelativeLayout imager;
    @BindView(R.id.guangao)
    RelativeLayout guangao;
    @BindView(R.id.imagev)
    ImageView imagev;
    @BindView(R.id.jump)
    CounterButton jump;
    /**
     * One dot per guide page, created in initDots; the current page's dot is the only disabled
     * one.
     */
    ImageView[] dots = null;
    int currentPage = -1;
    /**
     * Guide page drawables; the length of this array sets both the number of pages and the number
     * of dots.
     */
    private int[] image = {R.drawable.flashpic2, R.drawable.flashpic3, R.drawable.flashpic4};
    /**
     * Holds one empty ImageView per entry of image and is handed to GuideAdapter; onPageScrolled
     * uses its size to find the last page.
     */
    private List<ImageView> list;
    GuideAdapter guideAdapter;
    /**
     * Parsed from stored JSON in the ad branch of onCreate and read again when the ad image is
     * tapped.
     */
    BannerListBean ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of 0, used when the extra is absent, shows the welcome image, and any other
        // value shows the ad; the guide pager starts hidden in both cases.
        if (getIntent().getIntExtra("type", 0) == 0) {
            guangao.setVisibility(View.GONE);
            imager.setVisibility(View.VISIBLE);
            pager.setVisibility(View.GONE);
        } else {
            guangao.setVisibility(View.VISIBLE);
            imager.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
            // mutate() gives this button its own drawable state, so lowering alpha to 50 of 255
            // does not change other views that share the same background resource.
            jump.getBackground().mutate().setAlpha(50);
            jump.startTimer();
            // When the countdown ends, the ad screen hands over to MainActivity and closes itself,
            // the same as tapping skip.
            jump.setCompleteListener(new CounterButton.CompleteListener() {
                @Override
                public void completeAfter() {
                    MainActivity.start(context, FirstOpenSplashActivity.this);
                    finish();
                }
            });
            // Ad data is stored as JSON under the "guanggao" key. ad is assigned only when
            // that string is non-empty.
            String adJson = (String) SPUtils.getInstance().get(context, "guanggao", "");
            if (!TextUtils.isEmpty(adJson)) {
                ad = new Gson().fromJson(adJson, BannerListBean.class);
            }
            // Phones get the thumb image and tablets get the pad_thumb image, both center-cropped
            // into imagev.
            if (!UIUtils.isTabletDevice(context)) {
                GlideUtils.loadImageCenterCrop(context, ad.getThumb(), imagev);
            } else {
                GlideUtils.loadImageCenterCrop(context, ad.getPad_thumb(), imagev);
            }
        }

        // The pager and dots are built for both types, so the guide is ready when start1 reveals
        // it.
        list = new ArrayList<ImageView>();
        guideAdapter = new GuideAdapter(list, image);
        for (int i = 0; i < image.length; i++) {
            ImageView imageView = new ImageView(this);
            list.add(imageView);
        }
        splashVp.setAdapter(guideAdapter);
        splashVp.setCurrentItem(0);
        splashVp.setOffscreenPageLimit(1);
        // 添加小圆点
        initDots();
        splashVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Re-enables every dot, then disables only the selected one: swiping to page 2
                // leaves dots 0 and 1 enabled and dot 2 disabled.
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setEnabled(true);
                }
                dots[position].setEnabled(false);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Only the last page passes this test. With three images list.size() - 1 is 2, so
                // positions 0 and 1 return early, and the position == 0 check means a one-page
                // guide never shows start. On the last page the start button replaces the dots.
                if (position == 0 || position != list.size() - 1) {
                    return;
                } else {
                    start.setVisibility(View.VISIBLE);
                    layoutGuide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 设置全屏
     **/
    private void setFullScreen() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sticky immersive mode hides the status and navigation bars; a swipe shows them
            // briefly and they hide again on their own.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("FirstOpenSplash", "onDestroy: ");
    }





    private void initDots() {
        // Dots are appended to layoutGuide in page order, and each dot's tag holds its index so
        // the shared click handler can jump to that page.
        dots = new ImageView[image.length];

        for (int i = 0; i < dots.length; i++) {//添加点到容器
            ImageView iv = new ImageView(this);
            iv.setPadding(0, 0, 20, 0);
            iv.setImageResource(R.drawable.banner_dot);
            layoutGuide.addView(iv);
            dots[i] = iv;
            dots[i].setEnabled(true);
            dots[i].setTag(i);
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    splashVp.setCurrentItem(position);
                }
            });
        }
        // The pager opens on page 0, so dot 0 starts selected; this requires image to be
        // non-empty.
        dots[0].setEnabled(false);
    }


    /**
     * type goes into the "type" extra: 0 for the guide, anything else for the ad.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, FirstOpenSplashActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_open_splash;
    }

    @OnClick({R.id.start, R.id.open, R.id.start1,R.id.imagev,R.id.jump})
    public void onViewClicked(View view) {
        // A tap on the ad image does nothing unless the ad has a web URL; when it has one,
        // MainActivity is started before WebViewActivity opens that URL, and the splash closes.
        switch (view.getId()) {
            case R.id.imagev:
                if(!TextUtils.isEmpty(ad.getWeburl())){
                    MainActivity.start(context, this);
                    WebViewActivity.start(context, ad.getXBannerTitle(),ad.getWeburl());
                    finish();
                }
                break;
            case R.id.jump:
                MainActivity.start(context, this);
                finish();
                break;
            // start, shown only on the last guide page, and open both lead to OpenUserActivity.
            case R.id.start:
            case R.id.open:
                OpenUserActivity.start(context);
                finish();
                break;
            // start1 on the welcome image swaps the image for the guide pager and its dots.
            case R.id.start1:
                imager.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
                layoutGuide.setVisibility(View.VISIBLE);
                break;
        }
    }
}
