/*
 * Response body carrying a list of Friend entries in result, alongside whatever BaseRespond holds.
 */
package io.vellenor.common.im.entity;

import io.vellenor.common.entity.BaseRespond;

import java.util.List;

public class FriendsRespond extends BaseRespond {


    private List<Friend> result;

    public void setResult(List<Friend> result) {
        this.result = result;
    }

    public List<Friend> getResult() {
        return result;
    }
}
