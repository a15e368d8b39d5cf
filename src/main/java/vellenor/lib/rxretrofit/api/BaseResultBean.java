package vellenor.lib.rxretrofit.api;

import com.google.gson.JsonArray;

/**
 * Class的描述:数组类型返回体
 */

public class BaseResultBean extends BaseResultEntity<JsonArray> {
}
