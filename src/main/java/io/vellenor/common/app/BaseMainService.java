package io.vellenor.common.app;

/**
 * The app's long-running main service; BaseApplication.exit stops the one that getMainServiceClass
 * names.
 */
public abstract class BaseMainService extends BaseService {
}
