/*
 * Result entity that adds an is_blacker flag and a time value to the BaseEntityResult fields; the
 * flag's getter is named is_blacker().
 */
package io.vellenor.common.im.entity;

import io.vellenor.common.entity.BaseEntityResult;

public class MessageResult extends BaseEntityResult {

	private boolean is_blacker;
	
	private long time;

	public boolean is_blacker() {
		return is_blacker;
	}

	public void setIs_blacker(boolean is_blacker) {
		this.is_blacker = is_blacker;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
