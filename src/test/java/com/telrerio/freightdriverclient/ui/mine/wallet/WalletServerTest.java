package com.telrerio.freightdriverclient.ui.mine.wallet;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrerio.freightdriverclient.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** The server rules the wallet screens rest on: the balance and the orders a withdrawal takes. */
@RunWith(RobolectricTestRunner.class)
public class WalletServerTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void balanceCountsFreeFinishedOrdersAndAWithdrawalTakesOnlyThose() throws Exception {
        TestBackend.login(backend, "13800000001");
        assertEquals(23325.0, wallet().get("balance").getAsDouble(), 0.001);
        // the order of the rejected application (1024) may be withdrawn again
        assertEquals(200, withdraw("[{\"id\":\"1024\"},{\"id\":\"1018\"}]").get("code").getAsInt());
        JsonObject w = wallet();
        assertEquals(23325.0 - 4500 - 3675, w.get("balance").getAsDouble(), 0.001);
        assertEquals(45412.5, w.get("grossRevenueCarrier").getAsDouble(), 0.001);
        assertEquals(3, call("app/withdrwabl-no-list?current=1&size=10", null).getAsJsonObject("data").get("total").getAsInt());
        assertEquals(2, call("app/withdrwabl-list?current=1&size=10&typee=1", null).getAsJsonObject("data").get("total").getAsInt());
        // held (1021, 1024), unfinished (1012), unknown (9999) or no order at all: refused, nothing changes
        for (String bills : new String[]{"[{\"id\":\"1027\"},{\"id\":\"1021\"}]", "[{\"id\":\"1024\"}]",
                "[{\"id\":\"1012\"}]", "[{\"id\":\"9999\"}]", "[]"}) {
            assertEquals(bills, 400, withdraw(bills).get("code").getAsInt());
        }
        assertEquals(5, backend.withdrawals().size());
        assertEquals(23325.0 - 4500 - 3675, wallet().get("balance").getAsDouble(), 0.001);
    }

    private JsonObject wallet() throws Exception {
        return call("app/my-wallet?driverNum=SJ000001", null).getAsJsonObject("data");
    }

    private JsonObject withdraw(String bills) throws Exception {
        return call("app/withdrwabl", "{\"driverNum\":\"SJ000001\",\"beneficiaryBankName\":\"示例银行\","
                + "\"receivingBankCard\":\"6222020000000000002\",\"wayBills\":" + bills + "}");
    }

    /** GET, or POST of a JSON body, with the driver's token. */
    private JsonObject call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "bearer " + backend.token("13800000001"));
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
