/*
 * Captures ConfigDto as a Gson type so that requestConfig can tell the request how to parse its
 * response.
 */
package app.offline;

import cn.third.web.model.ConfigDto;

import com.google.gson.reflect.TypeToken;

class ConfigTypeToken extends TypeToken<ConfigDto> {

    private final OfflineCacheManager manager;

    public ConfigTypeToken(OfflineCacheManager manager) {
        this.manager = manager;
    }
}
