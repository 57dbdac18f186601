/*
 * Gson type token for AppResponseDto<ChannelInfo>, used to parse the channel-info response.
 */
package app.ads;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ad.ChannelInfo;

import com.google.gson.reflect.TypeToken;

public final class ChannelInfoTypeToken extends TypeToken<AppResponseDto<ChannelInfo>> {
}
