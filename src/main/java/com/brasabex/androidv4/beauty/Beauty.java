/*
 * Holds face-beauty and filter settings backed by SpUtil preferences. The constructor reads every
 * face setting once into fields, and the getmX getters return those fields. The setmX setters
 * write only the preference, so a change shows through the getters only on a Beauty created
 * afterwards. Filter level, selected position and last filter name instead read SpUtil on every
 * get, so their setters take effect at once. Each key is the field name written as a string, so
 * renaming a key string orphans values already stored under the old one.
 */
package com.brasabex.androidv4.beauty;

import com.brasabex.androidv4.util.SpUtil;

public class Beauty {
    /**
     * Key prefix for per-filter intensity; the filter name is appended, so each filter keeps its
     * own level.
     */
    private static final String FaceBeautyFilterLevel = "FaceBeautyFilterLevel_";

    /**
     * These initializers are overwritten in the constructor before any getter can run, so the
     * defaults that take effect are the SpUtil fallbacks there.
     */
    private float mFaceBeautyALLBlurLevel = 1.0f;
    private float mFaceBeautyType = 0.0f;
    private float mFaceBeautyBlurLevel = 0.7f;
    private float mFaceBeautyColorLevel = 0.5f;
    private float mFaceBeautyRedLevel = 0.5f;
    /**
     * The default is 0.7 plus 1000, i.e. 1000.7f, the same sum the constructor uses as its
     * fallback.
     */
    private float mBrightEyesLevel = 0.7f + 1000;
    private float mBeautyTeethLevel = 0.7f + 1000;
    private float mFaceBeautyFaceShape = 4.0f;
    private float mFaceBeautyEnlargeEye = 0.4f;
    private float mFaceBeautyCheekThin = 0.4f;
    private float mFaceBeautyEnlargeEye_old = 0.4f;
    private float mFaceBeautyCheekThin_old = 0.4f;
    private float mChinLevel = 0.3f;
    private float mForeheadLevel = 0.3f;
    private float mThinNoseLevel = 0.5f;
    private float mMouthShape = 0.4f;
    private float beautyFilterLevel = 1.0f;
    private int selectedBeautyPosition;
    private String lastFilterName = "";



    /**
     * Loads each field from SpUtil, falling back to the listed default when nothing is stored; a
     * fresh install, for example, yields a blur level of 0.7. The values are a snapshot that later
     * setter calls do not refresh.
     */
    public Beauty(){
        mFaceBeautyALLBlurLevel = SpUtil.getFloatValue("mFaceBeautyALLBlurLevel",1.0f);
        mFaceBeautyType = SpUtil.getFloatValue("mFaceBeautyType",0.0f);
        mFaceBeautyBlurLevel = SpUtil.getFloatValue("mFaceBeautyBlurLevel",0.7f);
        mFaceBeautyColorLevel = SpUtil.getFloatValue("mFaceBeautyColorLevel",0.5f);
        mFaceBeautyRedLevel = SpUtil.getFloatValue("mFaceBeautyRedLevel",0.5f);
        mBrightEyesLevel = SpUtil.getFloatValue("mBrightEyesLevel",0.7f+1000);
        mBeautyTeethLevel = SpUtil.getFloatValue("mBeautyTeethLevel",0.7f+1000);
        mFaceBeautyFaceShape = SpUtil.getFloatValue("mFaceBeautyFaceShape",4.0f);
        mFaceBeautyEnlargeEye = SpUtil.getFloatValue("mFaceBeautyEnlargeEye",0.4f);
        mFaceBeautyCheekThin = SpUtil.getFloatValue("mFaceBeautyCheekThin",0.4f);
        mFaceBeautyEnlargeEye_old = SpUtil.getFloatValue("mFaceBeautyEnlargeEye_old",0.4f);
        mFaceBeautyCheekThin_old = SpUtil.getFloatValue("mFaceBeautyCheekThin_old",0.4f);
        mChinLevel = SpUtil.getFloatValue("mChinLevel",0.3f);
        mForeheadLevel = SpUtil.getFloatValue("mForeheadLevel",0.3f);
        mThinNoseLevel = SpUtil.getFloatValue("mThinNoseLevel",0.5f);
        mMouthShape = SpUtil.getFloatValue("mMouthShape",0.4f);
        selectedBeautyPosition = SpUtil.getIntValue("selectedBeautyPosition",0);
    }

    /**
     * Like every setmX below, this persists under the key the constructor reads but leaves the
     * field unchanged, so getmFaceBeautyALLBlurLevel on this instance still returns the value
     * loaded at construction.
     */
    public void setmFaceBeautyALLBlurLevel(float mFaceBeautyALLBlurLevel) {
        SpUtil.setFloatValue("mFaceBeautyALLBlurLevel",mFaceBeautyALLBlurLevel);
    }

    public void setmFaceBeautyType(float mFaceBeautyType) {
        SpUtil.setFloatValue("mFaceBeautyType",mFaceBeautyType);
    }

    public void setmFaceBeautyBlurLevel(float mFaceBeautyBlurLevel) {
        SpUtil.setFloatValue("mFaceBeautyBlurLevel",mFaceBeautyBlurLevel);
    }

    public void setmFaceBeautyColorLevel(float mFaceBeautyColorLevel) {
        SpUtil.setFloatValue("mFaceBeautyColorLevel",mFaceBeautyColorLevel);
    }

    public void setmFaceBeautyRedLevel(float mFaceBeautyRedLevel) {
        SpUtil.setFloatValue("mFaceBeautyRedLevel",mFaceBeautyRedLevel);
    }

    public void setmBrightEyesLevel(float mBrightEyesLevel) {
        SpUtil.setFloatValue("mBrightEyesLevel",mBrightEyesLevel);
    }

    public void setmBeautyTeethLevel(float mBeautyTeethLevel) {
        SpUtil.setFloatValue("mBeautyTeethLevel",mBeautyTeethLevel);
    }

    public void setmFaceBeautyFaceShape(float mFaceBeautyFaceShape) {
        SpUtil.setFloatValue("mFaceBeautyFaceShape",mFaceBeautyFaceShape);
    }

    public void setmFaceBeautyEnlargeEye(float mFaceBeautyEnlargeEye) {
        SpUtil.setFloatValue("mFaceBeautyEnlargeEye",mFaceBeautyEnlargeEye);
    }

    public void setmFaceBeautyCheekThin(float mFaceBeautyCheekThin) {
        SpUtil.setFloatValue("mFaceBeautyCheekThin",mFaceBeautyCheekThin);
    }

    /**
     * The _old eye and cheek values live under their own keys, independent of the current
     * EnlargeEye and CheekThin values.
     */
    public void setmFaceBeautyEnlargeEye_old(float mFaceBeautyEnlargeEye_old) {
        SpUtil.setFloatValue("mFaceBeautyEnlargeEye_old",mFaceBeautyEnlargeEye_old);
    }

    public void setmFaceBeautyCheekThin_old(float mFaceBeautyCheekThin_old) {
        SpUtil.setFloatValue("mFaceBeautyCheekThin_old",mFaceBeautyCheekThin_old);
    }

    public void setmChinLevel(float mChinLevel) {
        SpUtil.setFloatValue("mChinLevel",mChinLevel);
    }

    public void setmForeheadLevel(float mForeheadLevel) {
        SpUtil.setFloatValue("mForeheadLevel",mForeheadLevel);
    }

    public void setmThinNoseLevel(float mThinNoseLevel) {
        SpUtil.setFloatValue("mThinNoseLevel",mThinNoseLevel);
    }

    public void setmMouthShape(float mMouthShape) {
        SpUtil.setFloatValue("mMouthShape",mMouthShape);
    }


    /**
     * Like the other getmX getters, this returns the constructor snapshot, not the latest stored
     * value.
     */
    public float getmFaceBeautyALLBlurLevel() {
        return mFaceBeautyALLBlurLevel;
    }

    public float getmFaceBeautyType() {
        return mFaceBeautyType;
    }

    public float getmFaceBeautyBlurLevel() {
        return mFaceBeautyBlurLevel;
    }

    public float getmFaceBeautyColorLevel() {
        return mFaceBeautyColorLevel;
    }

    public float getmFaceBeautyRedLevel() {
        return mFaceBeautyRedLevel;
    }

    public float getmBrightEyesLevel() {
        return mBrightEyesLevel;
    }

    public float getmBeautyTeethLevel() {
        return mBeautyTeethLevel;
    }

    public float getmFaceBeautyFaceShape() {
        return mFaceBeautyFaceShape;
    }

    public float getmFaceBeautyEnlargeEye() {
        return mFaceBeautyEnlargeEye;
    }

    public float getmFaceBeautyCheekThin() {
        return mFaceBeautyCheekThin;
    }

    public float getmFaceBeautyEnlargeEye_old() {
        return mFaceBeautyEnlargeEye_old;
    }

    public float getmFaceBeautyCheekThin_old() {
        return mFaceBeautyCheekThin_old;
    }

    public float getmChinLevel() {
        return mChinLevel;
    }

    public float getmForeheadLevel() {
        return mForeheadLevel;
    }

    public float getmThinNoseLevel() {
        return mThinNoseLevel;
    }

    public float getmMouthShape() {
        return mMouthShape;
    }

    public void setBeautyFilterType(int beautyFilterType) {
        SpUtil.setIntValue("beautyFilterType",beautyFilterType);
    }

    /**
     * Reads one filter's level on each call. For example, filterName "soft" reads key
     * "FaceBeautyFilterLevel_soft", and a filter that was never set returns 1.0. A null name is
     * concatenated as "null".
     */
    public float getBeautyFilterLevel(String filterName) {
        return SpUtil.getFloatValue(FaceBeautyFilterLevel+filterName,1.0f);
    }

    /**
     * Writes under the same prefixed key that getBeautyFilterLevel reads, so the next get for that
     * name returns this value.
     */
    public void setBeautyFilterLevel(String filterName,float beautyFilterLevel) {
        this.beautyFilterLevel = beautyFilterLevel;
        SpUtil.setFloatValue(FaceBeautyFilterLevel+filterName,beautyFilterLevel);
    }

    /**
     * Reads SpUtil on each call rather than the field, so it reflects setSelectedBeautyPosition
     * immediately; it returns 0 when nothing is stored.
     */
    public int getSelectedBeautyPosition() {
        return SpUtil.getIntValue("selectedBeautyPosition",0);
    }

    public void setSelectedBeautyPosition(int selectedBeautyPosition) {
        this.selectedBeautyPosition = selectedBeautyPosition;
        SpUtil.setIntValue("selectedBeautyPosition",selectedBeautyPosition);
    }

    /**
     * Returns the stored name, or an empty string when none has been saved.
     */
    public String getLastFilterName() {
        return SpUtil.getStringValue("lastFilterName","");
    }

    public void setLastFilterName(String lastFilterName) {
        this.lastFilterName = lastFilterName;
        SpUtil.setStringValue("lastFilterName",lastFilterName);
    }

    public int getBeautyFilterType() {
        return 0;
    }
}
