package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;

import com.dornevo.bodycam.activity.IntroActivity;
import com.preference.PowerPreference;

import org.junit.Test;

public class AuthTest extends AppTest {
    @Test
    public void logInStoresTokenAndOpensWelcome() throws Exception {
        signUp("ann@mail.example", "secret1");
        assertEquals(IntroActivity.class.getName(), logIn("ann@mail.example", "secret1").getComponent().getClassName());
        assertEquals(false, PowerPreference.getDefaultFile().getString("token").isEmpty());
    }
}
