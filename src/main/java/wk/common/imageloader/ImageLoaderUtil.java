/*
 * Builds image requests for ImageViews and passes them to a swappable loading strategy held in
 * static state. Callers call init once to store the Context, then use getInstance. Every
 * setImgView, setScaleImgView, setRoundImgView and setHalfRoundImgView variant fills a fresh
 * Builder with the url, the view, placeholders, the PIC_SMALL type and, in some variants, a
 * transform or disk cache strategy. It builds the request, sends it through one of the four
 * loadImage overloads with the stored Context, and returns the Builder after the request is sent.
 * bimapRound is a separate helper that clips a bitmap to rounded corners.
 */
package wk.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import wk.common.imageloader.ImageLoader.Builder;

public class ImageLoaderUtil   {

    public static final int scaleType_centerCrop = 1;
    public static final int LOAD_STRATEGY_NORMAL = 0;
    public static final int LOAD_STRATEGY_ONLY_WIFI = 1;
    /**
     * Set as the type of every request this class builds.
     */
    public static final int PIC_SMALL = 2;

    /**
     * Set only by init and handed to every request and to the round and circle transforms, so it
     * is null until init has run.
     */
    private static Context mContext ;
    /**
     * Static, so a change through the constructor or setLoadImgStrategy applies to every caller;
     * all loadImage overloads forward here.
     */
    private static BaseImageLoaderStrategy mStrategy;
    /**
     * volatile so a thread that reads a non-null reference in getInstance sees a fully constructed
     * object.
     */
    private static volatile ImageLoaderUtil imageLoaderUtil;
    public static void init(Context context){
        mContext =context ;
    }

    /**
     * Because mStrategy is static, every construction installs a new GlideImageLoaderStrategy in
     * place of whatever strategy was set before.
     */
    public ImageLoaderUtil(){
        mStrategy = new GlideImageLoaderStrategy();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating one.
     */
    public static ImageLoaderUtil getInstance() {
        if (ImageLoaderUtil.imageLoaderUtil == null) {
            synchronized (ImageLoaderUtil.class) {
                if (ImageLoaderUtil.imageLoaderUtil == null) {
                    ImageLoaderUtil.imageLoaderUtil = new ImageLoaderUtil();
                }
            }
        }
        return ImageLoaderUtil.imageLoaderUtil;
    }

    /**
     * The loadImage overloads forward their arguments unchanged; which one is called decides
     * whether the strategy gets size limits, a Target, or both.
     */
    public void loadImage(Context context, ImageLoader img){
        mStrategy.loadImage(context,img);
    }

    public void loadImage(Context context, ImageLoader img,int width ,int height){
        mStrategy.loadImage(context,img,width,height);
    }
    public void loadImage(Context context, ImageLoader img, Target target){
        mStrategy.loadImage(context,img,target);
    }
    public void loadImage(Context context, ImageLoader img,int width ,int height, Target target){
        mStrategy.loadImage(context,img,width,height,target);
    }
    /**
     * Only loadImage calls made after this one use the new strategy, and a later constructor call
     * replaces it again.
     */
    public void setLoadImgStrategy(BaseImageLoaderStrategy loadImgStrategy){
        mStrategy = loadImgStrategy;
    }
    /**
     * The same drawable serves as placeholder and error placeholder, and the request uses the
     * Context from init, not one from the caller.
     */
    public Builder setImgView(ImageView mView, String url , int errorDrawable){
        Builder builder = new Builder();
        ImageLoader imageLoader =  builder.url(url)
                .placeHolder(errorDrawable)
                .errorPlaceHolder(errorDrawable)
                .imgView(mView)
                .type(PIC_SMALL)
                .build();
        loadImage(mContext,imageLoader);
        return builder;

    }
    /**
     * Unlike the three-argument form, only placeHolder is set, so no error drawable is given;
     * width and height go to the sized loadImage overload.
     */
    public Builder setImgView(ImageView mView, String url , int errorDrawable,int width,int height){
        Builder builder = new Builder();
        ImageLoader imageLoader =  builder.url(url)
                .placeHolder(errorDrawable)
                .imgView(mView)
                .type(PIC_SMALL)
                .build();
        loadImage(mContext,imageLoader,width,height);
        return builder;

    }
    /**
     * Same settings as the sized form, but the result is delivered to the given Target.
     */
    public Builder setImgView(ImageView mView, String url , int errorDrawable,Target target){
        Builder builder = new Builder();
        ImageLoader imageLoader =  builder.url(url)
                .placeHolder(errorDrawable)
                .imgView(mView)
                .type(PIC_SMALL)
                .build();
        loadImage(mContext,imageLoader,target);
        return builder;

    }
    /**
     * The parameters arrive as target then size, but the sized Target overload of loadImage takes
     * width and height first.
     */
    public Builder setImgView(ImageView mView, String url , int errorDrawable,Target target,int width,int height){
        Builder builder = new Builder();
        ImageLoader imageLoader =  builder.url(url)
                .placeHolder(errorDrawable)
                .imgView(mView)
                .type(PIC_SMALL)
                .build();
        loadImage(mContext,imageLoader,width,height,target);
        return builder;

    }

    /**
     * scale is passed through as the scale type, for example scaleType_centerCrop, and disk
     * caching is fixed to DiskCacheStrategy.RESOURCE.
     */
    public Builder setImgView(ImageView mView, String url , int errorDrawable , int scale){
        Builder builder = new Builder();
        ImageLoader imageLoader =  builder.url(url)
                .placeHolder(errorDrawable)
                .imgView(mView)
                .type(PIC_SMALL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .scaleType(scale)
                .build();
        loadImage(mContext,imageLoader);
        return builder;

    }
    /**
     * The only variant here that takes separate drawables for loading and for errors.
     */
    public Builder setScaleImgView(ImageView mView, String url , int errorDrawable , int scale ,int placeHolder){
        Builder builder = new Builder();
        ImageLoader imageLoader = builder.url(url)
                .placeHolder(placeHolder)
                .scaleType(scale)
                .errorPlaceHolder(errorDrawable)
                .imgView(mView)
                .type(PIC_SMALL)
                .build();
        loadImage(mContext,imageLoader);
        return builder;

    }
    /**
     * No placeholder, error drawable, transform or cache strategy is set, so the Builder's own
     * defaults apply.
     */
    public  Builder setImgView(ImageView mView, String url){
        Builder builder = new Builder();
        ImageLoader imageLoader = builder.url(url)
                .imgView(mView)
                .type(PIC_SMALL)
                .build();
        loadImage(mContext,imageLoader);
        return builder;
    }

    /**
     * The placeHolder argument is set only as the error placeholder; no loading placeholder is
     * given.
     */
    public Builder setImgView(ImageView mView,String url,int placeHolder,DiskCacheStrategy diskCacheStrategy){
        Builder builder = new Builder();
        ImageLoader imageLoader = builder.url(url)
                .imgView(mView)
                .errorPlaceHolder(placeHolder)
                .type(PIC_SMALL)
                .diskCacheStrategy(diskCacheStrategy)
                .build();
        loadImage(mContext,imageLoader);
        return builder;
    }

    /**
     * Delegates to the three-argument form with placeholder 0, which applies a circle with ring
     * width 1 and ring color 0.
     */
    public Builder setRoundImgView(ImageView mView, String url){
      return   setRoundImgView(mView,url,0);
    }
    /**
     * ringWidth and ringColor are handed to GlideCircleTransform in that order, width before
     * color.
     */
    public Builder setRoundImgView(ImageView mView, String url,int placeHolder,int ringColor,int ringWidth,DiskCacheStrategy cacheStrategy){
        Builder builder = new Builder();

        ImageLoader imageLoader = builder
                .url(url)
                .placeHolder(placeHolder)
                .imgView(mView)
                .type(PIC_SMALL)
                .bitmapTransformation(new GlideCircleTransform(mContext,ringWidth,ringColor))
                .diskCacheStrategy(cacheStrategy)
                .build();
        loadImage(mContext,imageLoader);
        return builder;
    }

    /**
     * Uses a fixed circle transform with ring width 1 and color 0, and leaves the disk cache
     * strategy at the Builder's default.
     */
    public Builder setRoundImgView(ImageView mView, String url, int placeHolder){

        Builder builder = new Builder();
        ImageLoader imageLoader = builder
                .url(url)
                .placeHolder(placeHolder)
                .imgView(mView)
                .type(PIC_SMALL)
                .bitmapTransformation(new GlideCircleTransform(mContext,1,0))
                .build();
        loadImage(mContext,imageLoader);
        return builder;
    }

    /**
     * The same drawable is used while loading and on error, and GlideRoundTransform gets only the
     * Context, so its own default corner applies.
     */
    public Builder setHalfRoundImgView(ImageView mView, String url, int placeHolder){
        Builder builder  = new Builder();
        ImageLoader imageLoader = builder
                .url(url)
                .placeHolder(placeHolder)
                .errorPlaceHolder(placeHolder)
                .imgView(mView)
                .type(PIC_SMALL)
                .bitmapTransformation(new GlideRoundTransform(mContext))
                .build();
        loadImage(mContext,imageLoader);
        return builder;
    }

    /**
     * Same as the five-argument form with placeholder 0, corner 5 and DiskCacheStrategy.RESOURCE.
     */
    public Builder setHalfRoundImgView(ImageView mView,String url){
        return setHalfRoundImgView(mView,url,0,5,DiskCacheStrategy.RESOURCE);
    }

    /**
     * Builds the same request as setHalfRoundImgView with the same three arguments; only the order
     * of the two placeholder calls differs.
     */
    public Builder setHalfRoundImageView(ImageView mView,String url,int placeHolder){
        Builder builder  = new Builder();
        ImageLoader imageLoader = builder
                .url(url)
                .errorPlaceHolder(placeHolder)
                .placeHolder(placeHolder)
                .imgView(mView)
                .type(PIC_SMALL)
                .bitmapTransformation(new GlideRoundTransform(mContext))
                .build();
        loadImage(mContext,imageLoader);
        return builder;
    }
    /**
     * Fixes placeholder 0 and corner 5 and lets the caller choose the disk caching.
     */
    public Builder setHalfRoundImgView(ImageView mView,String url,DiskCacheStrategy diskCacheStrategy){
        return  setHalfRoundImgView(mView,url,0,5,diskCacheStrategy);
    }
    /**
     * corner goes to GlideRoundTransform; no error placeholder is set in this variant.
     */
    public Builder setHalfRoundImgView(ImageView mView,String url,int placeHolder,int corner,DiskCacheStrategy diskCacheStrategy){
        Builder builder = new Builder();
        ImageLoader imageLoader = builder.url(url)
                .placeHolder(placeHolder)
                .imgView(mView)
                .type(PIC_SMALL)
                .bitmapTransformation(new GlideRoundTransform(mContext,corner))
                .diskCacheStrategy(diskCacheStrategy)
                .build();
        loadImage(mContext,imageLoader);
        return builder;
    }
    /**
     * Like the five-argument form but leaves the disk cache strategy at the Builder's default.
     */
    public Builder setHalfRoundImgView(ImageView mView,String url,int placeHolder,int corner){
        Builder builder = new Builder();
        ImageLoader imageLoader = builder.url(url)
                .placeHolder(placeHolder)
                .imgView(mView)
                .type(PIC_SMALL)
                .bitmapTransformation(new GlideRoundTransform(mContext,corner))
                .build();
        loadImage(mContext,imageLoader);
        return builder;
    }
    /**
     * Returns a new bitmap of the same size with rounded corners and leaves the input unchanged;
     * for a 200 by 100 bitmap and roundPx 20, the pixels outside a 20-pixel quarter circle at each
     * corner become transparent.
     */
    public Bitmap bimapRound(Bitmap bitmap, float roundPx){
        // ARGB_4444 keeps transparency but stores 4 bits per channel, so colours in the result are
        // coarser than in an 8-bit source.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // Clears the output to fully transparent so everything outside the rounded rectangle stays
        // empty.
        canvas.drawARGB(0, 0, 0, 0);
        // Paints the rounded rectangle with the default opaque paint; this shape becomes the mask.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the destination already has alpha, so the next
        // draw fills the mask and nothing else; the mask has to be drawn before this mode is set.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Source and destination use the same rect, so the bitmap is copied at its own size with
        // no scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }


}
