package app.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import apiserver.ApiServer;

import app.cookie.CookieManager;
import app.core.AppGlobals;
import app.net.ResponseCallback;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;

import com.custom.http.ResponseBean;

import java.util.Collections;

import net.rentarex.RequestBuilder;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's request layer against the API stand-in, pointed at it by -Dapp.server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceTest {

    /** Records what the request layer delivers: data in onFailure, errors in onResponse. */
    static class Result implements ResponseCallback {
        Object data;
        ResponseBean error;

        @Override
        public void onResponse(ResponseBean rb) {
            error = rb;
        }

        @Override
        public void onFailure(Object response) {
            data = response;
        }
    }

    static Result send(String path, java.util.function.Consumer<RequestBuilder> call) throws InterruptedException {
        Result result = new Result();
        RequestBuilder builder = RequestBuilder.create().setPath(path).setCallback(result);
        call.accept(builder);
        long deadline = System.currentTimeMillis() + 10000;
        while (result.data == null && result.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    static String nickname(String nickname) {
        ParamDataDto data = new ParamDataDto();
        data.nickname = nickname;
        ParameterDto<ParamDataDto> dto = ParameterDto.getParamDto();
        dto.data = data;
        return ParameterDto.getParamString(dto);
    }

    @Test
    public void registerSetsTheTokenThatLaterCallsCarry() throws Exception {
        String server = ApiServer.start(0);
        System.setProperty("app.server", server);
        AppGlobals.setAppContext(RuntimeEnvironment.getApplication());
        ApiService api = ApiService.getInstance();

        UserDto user = (UserDto) ((AppResponseDto<?>) send("{}", api::registerSession).data).data;
        assertNotNull(CookieManager.getInstance().getToken());

        assertNotNull(send(nickname("小明"), api::editInfo).data);
        UserDto again = (UserDto) ((AppResponseDto<?>) send("{}", api::getUseInfo).data).data;
        assertEquals(user.accountId, again.accountId);
        assertEquals("小明", again.nickname);

        // one super call is given at registration: the second try is refused with code 1000
        assertNotNull(send("{}", api::specialCall).data);
        assertEquals(1000, send("{}", api::specialCall).error.getErrorCode());

        boolean[] expired = {false};
        AppGlobals.addListener(() -> expired[0] = true);
        HttpUrl url = HttpUrl.get(server);
        CookieManager.getInstance().saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "token=unknown")));
        assertEquals(401, send("{}", api::getUseInfo).error.getErrorCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(expired[0]);
    }
}
