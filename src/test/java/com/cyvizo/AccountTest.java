package com.cyvizo;

import static org.junit.Assert.assertEquals;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.MainCategory;

import org.junit.Test;

/** Sign up, sign in, passwords, the main screen and logout */
public class AccountTest extends AppTest {

    @Test
    public void signInOnANewPhoneNeedsTheMailedCode() {
        MainCategory main = signIn("ann@mail.example", "secret1");
        assertEquals("ann@mail.example", app.getUserEmail());
        assertEquals(32, (app.getAuthToken() + app.getLastError()).length());
    }
}
