/*
 * Holds app-wide PK state in a lazily created singleton: whether a PK is active, whether it was
 * exited, its id and status, and two stored EnterPkInfoBean pushes.
 */
package com.brasabex.androidv4.util;

import com.brasabex.androidv4.bean.EnterPkInfoBean;

public class PkInstants {
    /**
     * volatile lets the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile PkInstants instants;
    private boolean isPk;
    private boolean isExit;
    private EnterPkInfoBean initiatePush;
    private EnterPkInfoBean newInitiatePush;

    private int pk_id;

    /**
     * Starts at 14, and resetPkState sets it back to 14.
     */
    private int live_pk_status =14;

    private PkInstants() {
    }

    public static PkInstants getInstance(){
        if(instants ==null){
            synchronized (PkInstants.class){
                if(instants ==null){
                    instants =new PkInstants();
                }
            }
        }
        return instants;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public boolean isPk() {
        return isPk;
    }

    public void setPk(boolean pk) {
        isPk = pk;
    }

    public EnterPkInfoBean getInitiatePush() {
        return initiatePush;
    }

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public void setInitiatePush(EnterPkInfoBean initiatePush) {
        this.initiatePush = initiatePush;
    }

    public EnterPkInfoBean getNewInitiatePush() {
        return newInitiatePush;
    }

    public void setNewInitiatePush(EnterPkInfoBean newInitiatePush) {
        this.newInitiatePush = newInitiatePush;
    }

    public int getLive_pk_status() {
        return live_pk_status;
    }

    public void setLive_pk_status(int live_pk_status) {
        this.live_pk_status = live_pk_status;
    }

    /**
     * Clears the active flag and marks an exit, leaving pk_id and both stored pushes unchanged.
     */
    public void resetPkState(){
        isPk=false;
        isExit =true;
        live_pk_status =14;
    }
}
