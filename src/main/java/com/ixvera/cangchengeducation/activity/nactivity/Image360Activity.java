/*
 * Displays a school's 360-degree photos. onCreate parses the school JSON that start() passes, sets
 * the school's name as the title and fills a horizontal thumbnail list from its pic360 entries.
 * Each panorama URL is fetched with Glide, turned into a Bitmap and handed to a VrPanoramaView;
 * the first panorama loads on open, and tapping a thumbnail loads that one. playingUrl makes sure
 * only the latest request reaches the viewer. The viewer's rendering follows the activity
 * lifecycle: it is paused in onPause, resumed in onResume and shut down in onDestroy.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.news.ImagesAdapterN;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.bean.news.Pic360Bean;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.utils.AssetsUtil;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 全景
 */
public class Image360Activity extends BaseActivity {


    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    ImagesAdapterN imagesAdapterN;
    @BindView(R.id.my_vr_view)
    VrPanoramaView vrpview;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    /**
     * Parsed from the "object" extra; onCreate reads its name and its pic360 list.
     */
    SchoolBeans schoolInfo;
    List<Pic360Bean> pic360Bean = new ArrayList<>();
    List<String> urls = new ArrayList<>();
    String ss = "http://cdn.example/uploads/images/operation/ac896c3c1d6fc7884a4e0510f6c764ac/1d8c9ed88b9a2906157f580790ae3942.jpg";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取状态栏高度
        ViewGroup.LayoutParams para = tvBar.getLayoutParams();
        para.height = DensityUtils.getStatusBarHeight();
        tvBar.setLayoutParams(para);
        // Each background is mutated before its alpha is set to 80 of 255, so the translucency
        // does not spread to other views that share the same drawable.
        tvBar.getBackground().mutate().setAlpha(80);
        bar.getBackground().mutate().setAlpha(80);
        bottom.getBackground().mutate().setAlpha(80);

        // Requires the "object" extra to hold SchoolBeans JSON, as start() supplies.
        schoolInfo = new Gson().fromJson(getIntent().getStringExtra("object"), SchoolBeans.class);
        pic360Bean = schoolInfo.getPic360();
        tv_center.setText(schoolInfo.getSchoolName());
        List<String> thumbUrls = new ArrayList<>();
        List<String> panoramaUrls = new ArrayList<>();
        // panoramaUrls is built parallel to pic360Bean, so an adapter position is also an index
        // into panoramaUrls.
        for (Pic360Bean bean : pic360Bean) {
            thumbUrls.add(bean.getThumb_url());
            panoramaUrls.add(bean.getUrl());
            ImageView img = new ImageView(context);
            img.setVisibility(View.GONE);
            GlideUtils.loadImage(context,ss,img);
        }

        imagesAdapterN = new ImagesAdapterN();
        imagesAdapterN.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is valid for panoramaUrls because the adapter shows the same pic360Bean
                // list.
                playImage(panoramaUrls.get(position));
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_list.setAdapter(imagesAdapterN);
        imagesAdapterN.setNewInstance(pic360Bean);

        // With no panoramas, panoramaUrls.get(0) throws. The exception is caught, so the screen
        // still opens with an empty viewer.
        try {
            playImage(panoramaUrls.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the hdr_source asset folder into AssetsUtil.COPY_DIR only when that directory does
     * not exist yet, so a later call copies nothing.
     */
    private void copyHdrSourceFromAssets() {
        File copyTarget = new File(AssetsUtil.COPY_DIR);
        if (!copyTarget.exists()) {
            AssetsUtil.copyFilesFromAssets(this, "hdr_source", copyTarget.getAbsolutePath());
        }
    }

    /**
     * 从asset中读取图片
     */
    public byte[] makeimageToByte(String imageFile){
        // Reads the whole named asset into memory and returns its bytes, or returns null when the
        // asset cannot be opened or read.
        byte[] imageByte=null;
        InputStream is=null;
        ByteArrayOutputStream bos=null;
        try {
            is=getAssets().open(imageFile);
            bos=new ByteArrayOutputStream();
            byte[] buffer=new byte[1024];
            int len=0;
            // read returns -1 at the end of the stream, and only len bytes of each read are
            // written, because the last chunk is usually shorter than the 1024-byte buffer.
            while((len=is.read(buffer))!=-1){
                bos.write(buffer,0,len);
            }
            imageByte=bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            // Both streams are closed whether or not reading failed; a failure while closing is
            // only printed.
            try {
                if(is!=null)
                    is.close();
                if(bos!=null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageByte;
    }

    private Bitmap bitmap = null;
    /** The image last asked for; an earlier load that finishes later is not shown. */
    private String playingUrl;

    /**
     * Records url as the wanted image before the load starts, so an earlier load that finishes
     * later sees a different playingUrl. preload() fetches without a view target, so the result
     * reaches the viewer only through the listener.
     */
    private void playImage(String url) {
        playingUrl = url;
        Glide.with(context).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves the failure to Glide's normal handling, and the viewer
                // keeps whatever it showed before.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Example: the user taps A and then B; if A finishes last, playingUrl is B, so A's
                // image is ignored.
                if (!url.equals(playingUrl)) return false;
                VrPanoramaView.Options viewOptions = new VrPanoramaView.Options();
                // TYPE_MONO makes the viewer treat the bitmap as a single image rather than a
                // stereo pair.
                viewOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
                vrpview.setStereoModeButtonEnabled(false);
                vrpview.setInfoButtonEnabled(false);
                vrpview.loadImageFromBitmap(UIUtils.drawableToBitmap(resource), viewOptions);
                return false;
            }
        }).preload();

        // Every playImage call sets this listener again, replacing the previous one; its callbacks
        // only show toasts.
        vrpview.setEventListener(new VrPanoramaEventListener() {
            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                UIUtils.showToast("加载完成");
            }

            @Override
            public void onLoadError(String errorMessage) {
                super.onLoadError(errorMessage);
                UIUtils.showToast("加载失败");
            }

            @Override
            public void onClick() {
                super.onClick();
                UIUtils.showToast("点击了全景");
            }

            @Override
            public void onDisplayModeChanged(int newDisplayMode) {
                super.onDisplayModeChanged(newDisplayMode);
                UIUtils.showToast("改变显示模式");
            }
        });
    }


    /**
     * Passes the school as a JSON string in the "object" extra, which onCreate parses back into
     * SchoolBeans.
     */
    public static void start(Activity activity, String schoolJson) {
        Intent intent = new Intent(activity, Image360Activity.class);
        intent.putExtra("object", schoolJson);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_image360;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // The back icon is the only view bound here; it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (vrpview != null) {
            // Rendering stops while the activity is out of the foreground and starts again in
            // onResume.
            vrpview.pauseRendering();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vrpview != null) {
            vrpview.resumeRendering();
        }
    }

    @Override
    protected void onDestroy() {
        // The viewer is shut down before super.onDestroy(), and it is not used again after this.
        vrpview.shutdown();
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        super.onDestroy();

    }
}
