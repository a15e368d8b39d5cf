/*
 * Shows a full-screen, swipeable gallery inside the ViewPager that ReboundViewPager wraps. The
 * images are either remote URLs or local bitmaps being previewed before publishing. onViewCreated
 * reads the arguments, picks one source list, builds the adapter and keeps the "n/total" counter
 * in step with the selected page through the shared position field. Tapping an image toggles the
 * title bar, and the more button saves the current image on a worker thread that reports back
 * through mHandler. The fragment leaves by popping the back stack, from the back button or when a
 * CancelBigPhotoEvent arrives.
 */
package com.brasabex.androidv4.widget.enlargeimage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.CancelBigPhotoEvent;
import com.brasabex.androidv4.util.TrendImageUtil;
import com.brasabex.androidv4.util.manager.DialogManager;
import com.brasabex.androidv4.widget.dialog.BottomVerticallyDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class ViewPagerFragment extends Fragment {

    private ReboundViewPager viewPager;
    private TextView tips;
    /**
     * Image URLs used for paging when isPublish is false; the save action also reads from this
     * list.
     */
    private ArrayList<String> imgs;

    private ImageInfo imageInfo;
    private ArrayList<ImageInfo> imageInfos;
    /**
     * Bitmaps from the "uri" argument; when present, isPublish becomes true and this list replaces
     * imgs for the counter and page count.
     */
    private ArrayList<Bitmap> list;
    private boolean isPublish = false;
    /**
     * Index of the page on screen; starts from the "position" argument and is moved by
     * onPageSelected, so the counter and the save action follow the visible page.
     */
    private int position;
	/**
	 * Whether the title bar is shown; it starts false, so the first tap on an image shows the bar.
	 */
	private boolean isShow=false;
	
	private ImageView iv_back;
	private ImageView iv_more;

    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;

    private View mask;

    /**
     * Last tapped image view; set only in the image branch of the click listener, and the back
     * button does nothing while it is still null.
     */
    private PhotoView photoView;

    private RelativeLayout rl_title;
    private Animation animShow;
    private Animation animHide;
    private int width;

    /**
     * The bundle is read in onViewCreated under the keys "imgs", "info", "infos", "uri" and
     * "position".
     */
    public static ViewPagerFragment getInstance(Bundle bundle) {
        ViewPagerFragment viewPagerFragment = new ViewPagerFragment();
        viewPagerFragment.setArguments(bundle);
        return viewPagerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enlarge_viewpager, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids a second registration when the view is recreated, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        viewPager = view.findViewById(R.id.viewpager);
        tips = view.findViewById(R.id.text);
        mask = view.findViewById(R.id.mask);
        rl_title=view.findViewById(R.id.rl_title);
        iv_back=view.findViewById(R.id.iv_back);
        iv_more=view.findViewById(R.id.iv_more);
		iv_back.setOnClickListener(onClickListener);
		iv_more.setOnClickListener(onClickListener);
        animShow = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.view_show);
		animHide = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.view_hide);
        // Fades the mask from 0 to 1 over 300 ms while the pages are being set up.
        runEnterAnimation();
        Bundle bundle = getArguments();
        imgs = bundle.getStringArrayList("imgs");
        imageInfo = bundle.getParcelable("info");
        imageInfos = bundle.getParcelableArrayList("infos");
        // Local bitmaps passed in mean the images are being previewed before publishing
        if (bundle.getParcelableArrayList("uri") != null) {
            list = bundle.getParcelableArrayList("uri");
            isPublish = true;
        }
        position = bundle.getInt("position", 0);
        if (isPublish) {
            // Evaluated left to right, so position + 1 is added numerically before the
            // concatenation; for example, position 0 with 4 bitmaps shows "1/4".
            tips.setText(position + 1 + "/" + list.size());
        } else {
            tips.setText(position + 1 + "/" + imgs.size());
        }
        // The adapter and listener go on the inner ViewPager returned by getOverscrollView, not on
        // the wrapper.
        viewPager.getOverscrollView().setAdapter(new MyPagerAdapter());
        viewPager.getOverscrollView().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
			
            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, so the field is written through
                // ViewPagerFragment.this.
                ViewPagerFragment.this.position = position;
                if (isPublish) {
                    tips.setText(ViewPagerFragment.this.position + 1 + "/" + list.size());
                } else {
                    tips.setText(ViewPagerFragment.this.position + 1 + "/" + imgs.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // Called after the adapter is set so the first visible page matches the "position"
        // argument.
        viewPager.getOverscrollView().setCurrentItem(position);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * C.isBigPhoto is cleared even when the fragment is not resumed; in that case it stays
     * registered and is not popped. Otherwise it unregisters before popping so no further events
     * reach it.
     */
    private void exitFragment() {
        C.isBigPhoto=false;
		if(!isResumed()){
            return;
        }
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            EventBus.getDefault().unregister(this);
            fm.popBackStack();
        }
    }

    /**
     * MAIN thread mode keeps exitFragment and its back-stack pop on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideSuspensionWindow(CancelBigPhotoEvent cancelBigPhotoEvent) {
        exitFragment();
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Uses the same source choice as the counter, so the total in "n/total" matches the
            // number of pages.
            if (isPublish) {
                return list.size();
            } else {
                return imgs.size();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a freshly inflated view that is added to the container and returned as
            // the page key, which isViewFromObject and destroyItem rely on.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_view_detail, null, false);
            PhotoView imageView = view.findViewById(R.id.image_detail);
            if (isPublish) {
                imageView.setImageBitmap(list.get(position));
            } else {
                // Animate the initially selected image from its original on-screen bounds
                if (ViewPagerFragment.this.position == position) {
                    imageView.animateFrom(imageInfo);
                }
                // Loads the URL into the zoomable view and shows home_load_fail if loading fails.
                ImageLoaderUtil.getInstance().setScaleImgView(imageView, imgs.get(position),R.drawable.home_load_fail,1, 0);
            }
            imageView.setOnClickListener(onClickListener);
            imageView.setTag(position);
            imageView.touchEnable(true);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves the back button, the more button and every page's image, told
            // apart by view id.
            switch (v.getId()) {
                case R.id.image_detail:
                	photoView = (PhotoView) v;
                	if(isShow){
                		isShow = false;
                		// On hide, the animation is attached before the view is set to GONE. On
                		// show, the view is made visible before its animation is attached.
                		rl_title.setAnimation(animHide);
                        rl_title.setVisibility(View.GONE);
                	}else{
                		isShow = true;
                		rl_title.setVisibility(View.VISIBLE);
                		rl_title.setAnimation(animShow);
                	}
                    break;
				case R.id.iv_back:
					if (photoView != null) {
						exitFragment();
					}
					break;
				case R.id.iv_more:
					// The menu has a single entry, so index 0 in the item callback means save.
					final ArrayList<String> menu = new ArrayList<>();
					menu.add(getResources().getString(R.string.save_picture));
						DialogManager.showBottomVerticallyDialog(getContext(), new BottomVerticallyDialog.OnItemClickListener() {
							@Override
							public void OnItemClick(int index, String value) {
								switch (index){
									case 0:
										// Download and save off the main thread, report the result via mHandler
										new Thread(new Runnable() {
											@Override
											public void run() {
												// Runs on a new thread, off the UI thread. Both a
												// null bitmap and a failed save send SAVE_FAILURE,
												// so the user sees one message for either case.
												Bitmap bitmap = TrendImageUtil.returnBitMap(imgs.get(position));
												if (bitmap != null) {
													boolean flag = TrendImageUtil.saveImageToPhotos(FacebookSdk.getApplicationContext(), bitmap);
													if (flag) {
														mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
													} else {
														mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
													}
												} else {
													mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
												}
											}
										}).start();
										break;
								}
							}
						},menu,"");
						break;
            }

        }
    };

    /**
     * A Handler built without a Looper binds to the thread that constructs the fragment. The
     * worker thread's results are therefore handled there, where the toasts are shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case SAVE_SUCCESS:
                    ToastUtil.show(R.string.save_picture_success);
                    break;
                case SAVE_FAILURE:
                    ToastUtil.show(R.string.save_picture_faild);
                    break;
            }
        }
    };

    private void runEnterAnimation() {
        final AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator());
        mask.startAnimation(anim);
    }

    /**
     * Fades the mask from 1 to 0 over 300 ms. At the end, both the mask and the given view are set
     * to GONE, so neither springs back to full opacity once the animation is cleared.
     */
    public void runExitAnimation(final View v) {
        final AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                mask.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mask.startAnimation(anim);
    }
}
