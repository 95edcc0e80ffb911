/*
 * Fetches a remote configuration based on the device's SIM operator and applies it to shared SDK
 * state. When the thread runs, run builds a JSON payload with buildSimInfoJson from
 * TelephonyManager data, the device id, the package name and the client key, then POSTs it through
 * ConfigConnection. On HTTP 200 it parses the response into SdkState (url config, policy, network
 * info) and serverEnabled, and persists timestamps and encrypted values to PrefStore; on any other
 * status it records the error through reportFailure and EventReporter. The static accessors expose
 * the persisted timing and flags to other code. Every string is decoded from a table that the
 * static initializer fills, and all static state is shared by every instance and thread.
 */
package com.lordatra.dexpack;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lordatra.smi.SdkContext;
import com.lordatra.smi.banalytics.ConfigAnalytics;
import com.fullstory.instrumentation.InstrumentInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads SIM info from the device, sends it to the backend config endpoint,
 * and applies the response to the SDK state.
 */
@Instrumented
public final class SimConfigFetcher extends Thread {

    /**
     * Used only when nothing is persisted: getNextFetchTime then schedules the first fetch
     * 86,400,000 ms ahead.
     */
    private static final long TWENTY_FOUR_HOURS_MS = 24L * 60 * 60 * 1000;

    private final Context context;
    /**
     * -2 means no error code yet. reportFailure writes the second error entry only when the value
     * differs from -2, and run sets it from the HTTP status and then, if present, from the
     * response's numeric field.
     */
    private int lastErrorCode = -2;

    /**
     * Both counters are static ints that stay in 0..127 because of the % 128 on every update. Many
     * methods advance them and use the parity of a sum to pick a branch, so the order of calls
     * across methods changes which branch runs.
     */
    private static int opCounter;
    private static int altCounter;

    /**
     * The context supplies the telephony service, the package name and the HTTP call in run; the
     * Settings.Secure read in setDeviceId uses SdkContext's context instead.
     */
    public SimConfigFetcher(Context context) {
        this.context = context;
    }

    // ── Cache management ────────────────────────────────────

    public static void clearCachedValue() {
        // The parity of altCounter+81 picks the branch. Both branches reset the in-memory fetch
        // time to -1 so the next getNextFetchTime reloads it from preferences, but the odd branch
        // sets running to false and the even one sets it to true.
        int i = altCounter + 81;
        opCounter = i % 128;
        String key;
        if (i % 2 != 0) {
            nextFetchTime = -1L;
            running = false;
            key = decodeString(1, 3, '\0');
        } else {
            nextFetchTime = -1L;
            running = true;
            key = decodeString(0, 4, '\0');
        }
        // Only the chosen branch's key is removed; the even branch's key is the one run and
        // getNextFetchTime use for the next fetch time.
        PrefStore.remove(key.intern());
    }

    /**
     * Returns the time (ms) of the next config fetch, loading it from preferences
     * or scheduling one 24 hours ahead when none is stored.
     */
    public static long getNextFetchTime() {
        int i = opCounter + 107;
        altCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        // -1 means the value has not been loaded, so preferences are read only while it is -1;
        // after that, later calls return the in-memory value directly.
        if (-1L == nextFetchTime) {
            // No in-memory value — try the persisted one
            nextFetchTime = PrefStore.getLong(decodeString(0, 4, '\0').intern(), -1L);

            if (-1L == nextFetchTime) {
                int j = opCounter + 49;
                altCounter = j % 128;
                if (j % 2 == 0) {
                    // Opaque branch that always fails
                    throw new ArithmeticException("/ by zero");
                }
                // Nothing persisted — schedule a fetch 24 hours from now
                if (System.currentTimeMillis() > nextFetchTime) {
                    // nextFetchTime is -1 here, so the comparison holds for any clock after the
                    // epoch; for example, at now = 1,000,000 ms the stored value becomes
                    // 87,400,000.
                    nextFetchTime = System.currentTimeMillis() + TWENTY_FOUR_HOURS_MS;
                    // Persisting under the same key lets a later process start reuse this time
                    // instead of scheduling a new one.
                    PrefStore.putLong(decodeString(0, 4, '\0').intern(), nextFetchTime);
                    InstrumentInjector.log_i(
                            decodeString(4, 20, '\ue654').intern(),
                            decodeString(634, 11, '\0').intern());
                }
            }
            decodeString(4, 20, '\ue654').intern();
            decodeString(24, 18, '\uc35b').intern();
        }
        // The result is an absolute ms timestamp, or 0 when the server's interval field was 0 (see
        // the persist step in run).
        return nextFetchTime;
    }

    public static boolean isCacheValid() {
        int i = opCounter + 109;
        altCounter = i % 128;
        // Starts as valid; only the odd branch can turn it false.
        boolean valid = true;

        if (i % 2 == 0) {
            // This branch always reports a valid cache
            long expiry = PrefStore.getLong(decodeString(21, 25, '\0').intern(), -1L);
            if (expiry > 1L && System.currentTimeMillis() >= expiry) {
                valid = true;
            }
        } else {
            // Deadline written after a successful config response
            long deadline = PrefStore.getLong(decodeString(69, 17, '\0').intern(), -1L);
            // For example, when the response omits the deadline field, run stores now + 300,000
            // ms, so the cache is valid within those five minutes. Afterwards, or when nothing is
            // stored (-1), it is invalid.
            if (deadline <= 0L || System.currentTimeMillis() >= deadline) {
                valid = false;
            }
        }

        decodeString(4, 20, '\ue654').intern();
        decodeString(86, 13, '\u156b').intern();

        int j = altCounter + 91;
        opCounter = j % 128;
        if (j % 2 != 0) {
            throw new NullPointerException();
        }
        return valid;
    }

    public static boolean isServerEnabled() {
        int idx = opCounter + 77;
        altCounter = idx % 128;
        // serverEnabled is false from class init until a 200 response sets it from a nested
        // boolean, and a response without that object resets it to false.
        boolean enabled = serverEnabled;
        idx = altCounter + 47;
        opCounter = idx % 128;
        if (idx % 2 != 0) {
            throw new NullPointerException();
        }
        return enabled;
    }

    public static boolean isRunning() {
        int base = opCounter;
        altCounter = (base + 1) % 128;
        // running starts true in the static initializer and is cleared in run's finally blocks
        // whatever the outcome; clearCachedValue can set it again. buildSimInfoJson reads it to
        // choose the form of the client key.
        boolean value = running;
        int idx = base + 53;
        altCounter = idx % 128;
        if (idx % 2 == 0) {
            throw new NullPointerException();
        }
        return value;
    }

    // ── Network ─────────────────────────────────────────────

    @Override
    public final void run() {
        altCounter = (opCounter + 43) % 128;

        String tag = decodeString(4, 20, '\ue654').intern();
        // The shared request flag is cleared before any work, so it is reset even when no payload
        // can be built.
        FetchState.requested = false;
        InstrumentInjector.log_i(tag, decodeString(113, 10, '\u1a5b').intern());

        // endMs stays 0 unless the POST returns, which makes the elapsed time negative so the
        // latency record at the end is skipped.
        long startMs = System.currentTimeMillis();
        long endMs = 0L;
        try {
            JSONObject simPayload = buildSimInfoJson();
            // A null payload means the SIM operator code failed validation; the method returns
            // here, and the outer finally still clears running.
            if (simPayload == null) {
                decodeString(123, 26, '\uc09a').intern();
                return;
            }

            // The decoded default endpoint is passed to urlConfig.getUrl, so a UrlConfig saved
            // from an earlier response can replace it; with no UrlConfig the default is used and
            // debug stays off.
            String endpoint = decodeString(149, 49, '\uc6a4').intern();
            UrlConfig urlConfig = SdkState.urlConfig;
            boolean debug;
            if (urlConfig != null) {
                endpoint = urlConfig.getUrl(
                        decodeString(149, 49, '\uc6a4').intern());
                debug = SdkState.urlConfig.isDebugEnabled();
            } else {
                debug = false;
            }

            // A malformed endpoint throws MalformedURLException here, which the outer catch
            // absorbs, so no request is sent.
            new URL(endpoint); // validate URL
            decodeString(198, 21, '\0').intern();
            decodeString(219, 12, '\0').intern();

            // The status is read afterwards from ConfigConnection rather than from the returned
            // body.
            JSONObject responseBody = ConfigConnection.post(
                    context,
                    endpoint,
                    JSONObjectInstrumentation.toString(simPayload),
                    debug,
                    HttpSettings.defaultOptions);
            endMs = System.currentTimeMillis();

            int httpStatus = ConfigConnection.getLastResponseCode();
            decodeString(231, 28, '\0').intern();
            decodeString(259, 19, '\u36d6').intern();

            // Only exactly 200 counts as success; every other code goes to the failure branch.
            if (200 == httpStatus) {
                InstrumentInjector.log_i(tag,
                        decodeString(278, 12, '\0').intern());
                // Called here on success and also from reportFailure on failure, so it runs for
                // both outcomes.
                SdkState.onConfigResult();

                // ── Process response ────────────────────────

                int fetchIntervalMinutes = -1;
                // Every value starts as absent (null or -1), so when a parse exception stops the
                // block part-way, later values stay absent while the earlier ones are still
                // persisted below.
                String plainSetting = null;
                int secondaryIntervalMinutes = -1;
                String networkName = null;
                String networkCode = null;
                String networkTag = null;
                String networkDetail = null;
                String featureValue = null;
                JSONObject simPolicyObj = null;
                JSONObject policyObj = null;

                try {
                    // The same decoded key names both the response field (minutes) and the
                    // preference key under which the resulting next fetch timestamp is stored.
                    if (responseBody.has(decodeString(0, 4, '\0').intern())) {
                        fetchIntervalMinutes = responseBody.getInt(decodeString(0, 4, '\0').intern());
                    } else {
                        fetchIntervalMinutes = -1;
                    }

                    plainSetting = responseBody.has(decodeString(542, 9, '\0').intern()) ?
                            responseBody.getString(decodeString(542, 9, '\0').intern()) : null;

                    if (responseBody.has(decodeString(551, 7, '\u7014').intern())) {
                        secondaryIntervalMinutes = responseBody.getInt(decodeString(551, 7, '\u7014').intern());
                        // A missing, -1 or 0 secondary interval falls back to three times the
                        // fetch interval. A fetch interval of 20 gives 60 minutes; an absent fetch
                        // interval gives -3, which the persist step skips because it is not
                        // positive.
                        if (-1 == secondaryIntervalMinutes || secondaryIntervalMinutes == 0) {
                            secondaryIntervalMinutes = fetchIntervalMinutes * 3;
                        }
                    } else {
                        secondaryIntervalMinutes = fetchIntervalMinutes * 3;
                    }

                    // Defaults to 5 minutes. The deadline written here is the one isCacheValid
                    // compares against; for example, 5 gives now + 300,000 ms.
                    int deadlineMinutes = responseBody.has(decodeString(558, 2, '\0').intern()) ?
                            responseBody.getInt(decodeString(558, 2, '\0').intern()) : 5;
                    long deadlineMs = System.currentTimeMillis() + deadlineMinutes * 60 * 1000;
                    PrefStore.putLong(decodeString(69, 17, '\0').intern(), deadlineMs);

                    decodeString(4, 20, '\ue654').intern();
                    decodeString(99, 14, '\u2371').intern();

                    // When the object is absent, serverEnabled is reset to false rather than
                    // keeping its previous value.
                    if (!responseBody.has(decodeString(560, 2, '\u9e6a').intern())) {
                        serverEnabled = false;
                    } else {
                        opCounter = (altCounter + 61) % 128;
                        serverEnabled = responseBody.getJSONObject(decodeString(560, 2, '\u9e6a').intern())
                                .getBoolean(decodeString(562, 4, '\u3123').intern());
                    }

                    // Each network field is optional and stays null when absent; the fields feed
                    // NetworkInfo and the encrypted cache below.
                    if (responseBody.has(decodeString(566, 8, '\0').intern())) {
                        opCounter = (altCounter + 83) % 128;
                        JSONObject networkJson = responseBody.getJSONObject(decodeString(566, 8, '\0').intern());
                        networkName = networkJson.has(decodeString(574, 3, '\uf07e').intern()) ?
                                networkJson.getString(decodeString(574, 3, '\uf07e').intern()) : null;
                        networkCode = networkJson.has(decodeString(562, 4, '\u3123').intern()) ?
                                networkJson.getString(decodeString(562, 4, '\u3123').intern()) : null;
                        networkTag = networkJson.has(decodeString(577, 5, '\u85fa').intern()) ?
                                networkJson.getString(decodeString(577, 5, '\u85fa').intern()) : null;
                        networkDetail = networkJson.has(decodeString(582, 4, '\u0700').intern()) ?
                                networkJson.getString(decodeString(582, 4, '\u0700').intern()) : null;
                        featureValue = networkJson.has(decodeString(586, 9, '\0').intern()) ?
                                networkJson.getString(decodeString(586, 9, '\0').intern()) : null;
                    } else {
                        InstrumentInjector.log_i(decodeString(4, 20, '\ue654').intern(),
                                decodeString(595, 13, '\u4b35').intern());
                    }

                    // SdkState.urlConfig is replaced on every parse that reaches this point, with
                    // an empty UrlConfig when the object is missing, so the next run's endpoint
                    // comes from this response.
                    if (responseBody.has(decodeString(608, 4, '\0').intern())) {
                        simPolicyObj = responseBody.getJSONObject(decodeString(608, 4, '\0').intern());
                        SdkState.urlConfig = new UrlConfig(simPolicyObj);
                    } else {
                        SdkState.urlConfig = new UrlConfig();
                    }

                    boolean hasPolicy = false;
                    // The policy is used only when its key is present and not JSON null; otherwise
                    // an empty NetworkPolicy is installed.
                    if (responseBody.has(decodeString(612, 3, '\u2037').intern())) {
                        int i = opCounter + 67;
                        altCounter = i % 128;
                        if (i % 2 == 0) {
                            hasPolicy = !responseBody.isNull(decodeString(29443, 2, '\u2037').intern());
                        } else {
                            hasPolicy = !responseBody.isNull(decodeString(612, 3, '\u2037').intern());
                        }
                    }
                    if (hasPolicy) {
                        policyObj = responseBody.getJSONObject(decodeString(612, 3, '\u2037').intern());
                        // SdkState.policy is assigned before getMcc is parsed as an int for
                        // setDeviceId, so a non-numeric MCC throws NumberFormatException into the
                        // catch below with the new policy already in place.
                        setDeviceId(Integer.parseInt((SdkState.policy = new NetworkPolicy(policyObj)).getMcc()));
                        altCounter = (opCounter + 51) % 128;
                    } else {
                        SdkState.policy = new NetworkPolicy();
                    }
                    InstrumentInjector.log_i(decodeString(4, 20, '\ue654').intern(),
                            decodeString(615, 19, '\0').intern());
                } catch (Exception parseEx) {
                    // After any parse failure, SdkState.urlConfig and SdkState.policy are left
                    // non-null, keeping whatever an earlier response installed.
                    if (SdkState.urlConfig == null) {
                        SdkState.urlConfig = new UrlConfig();
                    }
                    if (SdkState.policy == null) {
                        SdkState.policy = new NetworkPolicy();
                    }
                    decodeString(4, 20, '\ue654').intern();
                    decodeString(379, 43, '\0').intern();
                } finally {
                    // Cleared here as well as in the outer finally, so running is already false
                    // during the persistence steps below.
                    running = false;
                }

                // ── Persist to cache ────────────────────────

                long fetchInterval = fetchIntervalMinutes;
                long secondaryInterval = secondaryIntervalMinutes;
                // NetworkInfo is rebuilt from the parsed values even when parsing stopped early;
                // networkDetail is not part of it and is only cached below.
                SdkState.networkInfo = null;
                SdkState.networkInfo = new NetworkInfo(
                        networkName, networkCode,
                        networkTag, featureValue, plainSetting);

                Map<String, Long> persistMap = new HashMap<>();
                // -1 means the server sent no interval, and the stored fetch time is left
                // unchanged. 0 is stored as 0, while for example 30 minutes becomes now +
                // 1,800,000 ms, both in memory and in preferences.
                if (fetchInterval != -1L) {
                    nextFetchTime = fetchInterval;
                    if (0L == fetchInterval) {
                        persistMap.put(decodeString(0, 4, '\0').intern(), fetchInterval);
                    } else {
                        nextFetchTime = fetchInterval * 60L * 1000L + System.currentTimeMillis();
                        persistMap.put(decodeString(0, 4, '\0').intern(), nextFetchTime);
                    }
                }
                // The secondary time is stored only for a positive number of minutes, as an
                // absolute time in ms.
                if (secondaryInterval > 0L) {
                    persistMap.put(decodeString(645, 10, '\0').intern(),
                            secondaryInterval * 60L * 1000L + System.currentTimeMillis());
                }
                // Both longs are written in one putLongs call; the map is empty when neither
                // applies.
                PrefStore.putLongs(persistMap);

                // ── Persist response values ──
                HashMap<String, String> cacheMap = new HashMap<>();
                try {
                    Encryptor cipher = Encryptor.getInstance();

                    // Values of 8 characters or fewer are not cached; longer ones are trimmed and
                    // encrypted before storage.
                    if (networkName != null && networkName.length() > 8) {
                        cacheMap.put(decodeString(574, 3, '\uf07e').intern(), cipher.encrypt(networkName.trim()));
                    }
                    if (networkCode != null && networkCode.length() > 8) {
                        cacheMap.put(decodeString(562, 4, '\u3123').intern(), cipher.encrypt(networkCode.trim()));
                    }
                    if (networkTag != null) {
                        int i = opCounter + 113;
                        altCounter = i % 128;
                        // The length threshold for networkTag depends on counter parity: 34 when
                        // the sum is even, otherwise 8.
                        int minLength = i % 2 == 0 ? 34 : 8;
                        if (networkTag.length() > minLength) {
                            altCounter = (opCounter + 15) % 128;
                            cacheMap.put(decodeString(577, 5, '\u85fa').intern(), cipher.encrypt(networkTag.trim()));
                        }
                    }
                    if (networkDetail != null && networkDetail.length() > 8) {
                        cacheMap.put(decodeString(582, 4, '\u0700').intern(), cipher.encrypt(networkDetail.trim()));
                    }
                    // The feature toggle follows the same length test, so a short or missing value
                    // disables it even when other values were cached.
                    if (featureValue != null && featureValue.length() > 8) {
                        FeatureToggle.getInstance().setEnabled(true);
                        cacheMap.put(decodeString(586, 9, '\0').intern(), cipher.encrypt(featureValue.trim()));
                    } else {
                        FeatureToggle.getInstance().setEnabled(false);
                    }
                } catch (Exception encryptEx) {
                    // An encryption failure is reported as a CONFIG FAILURE event but does not
                    // stop the run; entries added to cacheMap before the failure are still written
                    // below.
                    decodeString(4, 20, '\ue654').intern();
                    encryptEx.getMessage();
                    EventReporter.report(EventReporter.codeOf(EventReporter.Category.CONFIG),
                            EventReporter.codeOf(EventReporter.Outcome.FAILURE),
                            new StringBuilder().append(decodeString(655, 16, '\0').intern())
                                    .append(encryptEx).toString(), -1);
                }

                if (plainSetting != null) {
                    int i = opCounter + 3;
                    altCounter = i % 128;
                    if (i % 2 == 0) {
                        plainSetting.isEmpty();
                        throw new NullPointerException();
                    }
                    // An empty plainSetting is not stored; any other value is stored unencrypted.
                    if (!plainSetting.isEmpty()) {
                        cacheMap.put(decodeString(542, 9, '\0').intern(), plainSetting);
                    }
                }
                // The raw config and policy objects are stored as JSON text so later code can
                // rebuild them from preferences.
                if (simPolicyObj != null) {
                    cacheMap.put(decodeString(608, 4, '\0').intern(),
                            !(simPolicyObj instanceof JSONObject) ? simPolicyObj.toString() :
                                    JSONObjectInstrumentation.toString(simPolicyObj));
                }
                if (policyObj != null) {
                    opCounter = (altCounter + 57) % 128;
                    cacheMap.put(decodeString(612, 3, '\u2037').intern(),
                            JSONObjectInstrumentation.toString(policyObj));
                }
                PrefStore.putStrings(cacheMap);

                // These are the error keys that reportFailure writes; a successful response
                // removes them so an old failure status does not remain after it.
                if (PrefStore.contains(decodeString(456, 9, '\0').intern())) {
                    PrefStore.remove(decodeString(456, 9, '\0').intern());
                }
                if (PrefStore.contains(decodeString(465, 15, '\0').intern())) {
                    opCounter = (altCounter + 47) % 128;
                    PrefStore.remove(decodeString(465, 15, '\0').intern());
                }

                InstrumentInjector.log_i(decodeString(4, 20, '\ue654').intern(),
                        decodeString(671, 10, '\0').intern());
                // configStatus 1 marks success; the failure branch sets 0.
                SdkState.configStatus = 1;
                EventReporter.report(EventReporter.codeOf(EventReporter.Category.CONFIG),
                        EventReporter.codeOf(EventReporter.Outcome.SUCCESS),
                        decodeString(290, 7, '\udbd0').intern(), -1);
                InstrumentInjector.log_i(tag,
                        decodeString(297, 13, '\ueb8a').intern());
            } else {
                SdkState.configStatus = 0;
                InstrumentInjector.log_i(tag,
                        new StringBuilder()
                                .append(decodeString(310, 22, '\0').intern())
                                .append(httpStatus).toString());

                // lastErrorCode first takes this re-read status and is then replaced by the body's
                // numeric code when one is present.
                int retryStatus = ConfigConnection.getLastResponseCode();
                if (200 != retryStatus) {
                    lastErrorCode = retryStatus;
                    // The first call stores the status and lastErrorCode and writes an empty
                    // string under the string key. The call after parsing overwrites that string
                    // only when the response carried the text field.
                    reportFailure("");

                    String inputHeader;
                    try {
                        try {
                            if (responseBody.has(decodeString(360, 4, '\0').intern())) {
                                lastErrorCode = responseBody.getInt(decodeString(360, 4, '\0').intern());
                                InstrumentInjector.log_i(decodeString(4, 20, '\ue654').intern(),
                                        new StringBuilder()
                                                .append(decodeString(364, 10, '\0').intern())
                                                .append(lastErrorCode).toString());
                            }
                            // If reading these fields throws JSONException, inputHeader stays
                            // null, so only the empty string from the first call remains stored.
                            inputHeader = responseBody.has(decodeString(374, 5, '\uf3c5').intern())
                                    ? responseBody.getString(decodeString(374, 5, '\uf3c5').intern())
                                    : null;
                        } catch (JSONException innerEx) {
                            decodeString(4, 20, '\ue654').intern();
                            decodeString(379, 43, '\0').intern();
                            inputHeader = null;
                        }
                    } finally {
                        running = false;
                    }

                    reportFailure(inputHeader);
                    // The failure event carries the whole response body as JSON text, with the
                    // HTTP status as its last argument.
                    EventReporter.report(EventReporter.codeOf(EventReporter.Category.CONFIG),
                            EventReporter.codeOf(EventReporter.Outcome.FAILURE),
                            !(responseBody instanceof JSONObject) ? responseBody.toString()
                                    : JSONObjectInstrumentation.toString(responseBody),
                            retryStatus);
                }
            }
        } catch (Exception e) {
            // Any other exception, such as from URL validation or the POST, is absorbed here
            // without an event; running is still cleared.
            decodeString(332, 28, '\0').intern();
        } finally {
            running = false;
        }

        // Latency is recorded only when endMs was set, that is, when the POST returned.
        long elapsed = endMs - startMs;
        if (elapsed > 0) {
            ConfigAnalytics.getInstance().recordLatency(elapsed);
        }
    }

    // ── Build SIM info JSON ─────────────────────────────────

    public final JSONObject buildSimInfoJson() throws JSONException {
        // A null manager leaves both SIM values null, which then fails validation below.
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(decodeString(681, 5, '\u4c31').intern());

        String operatorName = null;
        String mccMnc = null;
        if (tm != null) {
            operatorName = tm.getSimOperatorName();
            mccMnc = tm.getSimOperator();
            opCounter = (altCounter + 61) % 128;
        }

        // Validation checks only for a non-null code longer than 4 characters; otherwise no
        // payload is built.
        if (!isValidOperatorCode(mccMnc)) {
            decodeString(4, 20, '\ue654').intern();
            decodeString(686, 24, '\u9ee3').intern();
            return null;
        }

        try {
            // For example, "26201" gives mcc 262 and mnc 1 (parseInt drops the leading zero),
            // joined with the decoded separator, and setDeviceId(262) transforms the device id
            // before it goes into the payload. A non-numeric code keeps the original string and
            // skips setDeviceId.
            int mnc = Integer.parseInt(mccMnc.substring(3));
            int mcc = Integer.parseInt(mccMnc.substring(0, 3));
            mccMnc = mcc + decodeString(710, 1, '\u98e9').intern() + mnc;
            setDeviceId(mcc);
        } catch (NumberFormatException nfe) {
            decodeString(4, 20, '\ue654').intern();
            decodeString(711, 23, '\0').intern();
        }

        // Normalize the operator name
        String normalizedOp = operatorName.toLowerCase();
        if (normalizedOp == null) {
            normalizedOp = "";
        } else if (normalizedOp.contains(decodeString(763, 6, '\u6393').intern())) {
            normalizedOp = decodeString(763, 6, '\u6393').intern();
        } else if (normalizedOp.contains(decodeString(769, 8, '\u0fa3').intern())) {
            normalizedOp = decodeString(769, 8, '\u0fa3').intern();
        } else if (normalizedOp.contains(decodeString(777, 4, '\0').intern())) {
            int i = opCounter + 3;
            altCounter = i % 128;
            normalizedOp = ((i % 2 == 0) ? decodeString(21932, 3, '\0') : decodeString(777, 4, '\0')).intern();
        } else if (normalizedOp.contains(decodeString(781, 8, '\0').intern())) {
            normalizedOp = decodeString(781, 8, '\0').intern();
        } else if (normalizedOp.contains(decodeString(789, 6, '\u0f6b').intern())) {
            boolean isOdd = 0 != (altCounter + 113) % 2;
            opCounter = (altCounter + 113) % 128;
            normalizedOp = (isOdd ?
                    decodeString(9819, 84, '\u0f6b') : decodeString(789, 6, '\u0f6b')).intern();
        } else if (normalizedOp.contains(decodeString(795, 6, '\u1ea3').intern())) {
            boolean even = 0 == (opCounter + 25) % 2;
            altCounter = (opCounter + 25) % 128;
            normalizedOp = even ? decodeString(22212, 32, '\uaebd') : decodeString(801, 10, '\uaebd');
            normalizedOp = normalizedOp.intern();
        } else if (normalizedOp.contains(decodeString(811, 3, '\ufd6e').intern())
                || normalizedOp.contains(decodeString(814, 4, '\0').intern())
                || normalizedOp.contains(decodeString(818, 4, '\0').intern())) {
            // Any of the three substrings maps to the same first token.
            normalizedOp = decodeString(811, 3, '\ufd6e').intern();
        }

        // The payload holds the normalized operator, the MCC-MNC string, the app package name, the
        // current device id, the current time in ms and the client key.
        JSONObject payload = new JSONObject();
        payload.put(decodeString(734, 2, '\u68c0').intern(), normalizedOp);
        payload.put(decodeString(736, 7, '\u35ee').intern(), mccMnc);
        payload.put(decodeString(743, 6, '\0').intern(), context.getPackageName());
        payload.put(decodeString(749, 3, '\u82ab').intern(), SdkState.deviceId);
        payload.put(decodeString(752, 2, '\u4783').intern(), System.currentTimeMillis());

        // The client key gets a suffix once the first fetch has finished
        String clientKey = SdkState.getClientKey();
        if (isRunning()) {
            opCounter = (altCounter + 29) % 128;
            payload.put(decodeString(754, 6, '\u7add').intern(), clientKey);
        } else {
            payload.put(decodeString(754, 6, '\u7add').intern(),
                    new StringBuilder().append(clientKey)
                            .append(decodeString(760, 1, '\0').intern())
                            .append(decodeString(761, 2, '\u0303').intern()).toString());
        }

        return payload;
    }

    // ── Validation helpers ──────────────────────────────────

    private static boolean isValidOperatorCode(String code) {
        // For example, "26201" (5 characters) passes, while "2620" or null fails.
        opCounter = (altCounter + 7) % 128;
        boolean r = false;
        if (code != null) {
            altCounter = (opCounter + 63) % 128;
            r = code.length() > 4;
        }
        return r;
    }

    /**
     * For MCC 262 the stored device id is transformed once (adjacent characters swapped,
     * then encoded); for any other MCC it is read from Settings.Secure.
     */
    private static void setDeviceId(final int id) {
        // Both callers pass an MCC, either from the SIM code in buildSimInfoJson or from the
        // response policy in run.
        if (262 == id) {
            opCounter = (altCounter + 83) % 128;
            try {
                // configApplied makes the transform happen once per process, so later calls with
                // 262 leave the already encoded id untouched.
                if (!configApplied) {
                    char[] chars;
                    int halfLen;
                    boolean useOffset;

                    int next = opCounter + 51;
                    altCounter = next % 128;
                    if (next % 2 != 0) {
                        String raw = SdkState.deviceId;
                        chars = raw.toCharArray();
                        halfLen = raw.length();
                        useOffset = false;
                    } else {
                        String raw = SdkState.deviceId;
                        chars = raw.toCharArray();
                        halfLen = raw.length();
                        useOffset = true;
                    }

                    // Adjacent pairs are swapped starting at index 0, or at index 1 depending on
                    // counter parity. For example, "abcdef" becomes "badcfe" from 0 and "acbedf"
                    // from 1; a final unpaired character stays in place.
                    int i = useOffset ? 1 : 0;
                    while (true) {
                        boolean done = false;
                        if (i >= halfLen) {
                            done = true;
                        }
                        if (done)  break;
                        if (i >= halfLen - 1) {

                        } else {
                            char tmp = chars[i];
                            chars[i] = chars[i + 1];
                            chars[i + 1] = (char) tmp;
                        }
                        i += 2;
                    }
                    // If the id is null, toCharArray throws and the catch below handles it,
                    // leaving configApplied false so a later call tries again.
                    SdkState.deviceId = IdEncoder.encode(new String(chars));
                    configApplied = true;
                }
            } catch (Exception e) {
                decodeString(4, 20, '\ue654').intern();
                decodeString(42, 17, '\u3aca').intern();
                e.getMessage();
            }
            return;
        }
        // Any other MCC replaces the device id with a Settings.Secure value on every call, so the
        // result differs from the 262 path.
        SdkState.deviceId = Settings.Secure.getString(
                SdkContext.getInstance().getContext().getContentResolver(),
                decodeString(59, 10, '\0').intern());
    }

    // ── Failure reporting ───────────────────────────────────

    private void reportFailure(String configUrl) {
        // The status comes from ConfigConnection, not from the caller, so nothing is written when
        // the last response was 200.
        int httpStatus = ConfigConnection.getLastResponseCode();
        decodeString(4, 20, '\ue654').intern();
        decodeString(422, 34, '\0').intern();

        if (httpStatus != 200) {
            HashMap<String, Integer> errorMap = new HashMap<>();
            // The status and, when set, lastErrorCode are written in one putInts call; run's
            // success path removes these same keys.
            errorMap.put(decodeString(456, 9, '\0').intern(), httpStatus);
            if (-2 != lastErrorCode) {
                errorMap.put(decodeString(465, 15, '\0').intern(), lastErrorCode);
            }
            PrefStore.putInts(errorMap);
            // A null argument leaves any previously stored string unchanged; an empty string
            // overwrites it.
            if (configUrl != null) {
                opCounter = (altCounter + 55) % 128;
                PrefStore.putString(decodeString(480, 13, '\u7cc9').intern(), configUrl);
            }
            SdkState.onConfigResult();
            decodeString(4, 20, '\ue654').intern();
            decodeString(493, 49, '\0').intern();
            opCounter = (altCounter + 17) % 128;
        }
    }

    /**
     * Process-wide flags written by run and setDeviceId and read through the static accessors; the
     * static block below sets their initial values.
     */
    private static boolean serverEnabled;
    private static boolean configApplied;
    private static boolean running;
    /**
     * -1 means not loaded; otherwise the value is 0 or an absolute ms timestamp.
     */
    private static long nextFetchTime;

    /**
     * Key and table used by decodeString; initEncodedTable fills them before any string is
     * decoded.
     */
    private static long xorKey;
    private static char[] encodedStrings;

    static {
        // The table is filled first because every method in the class decodes its strings from it.
        altCounter = 1;
        initEncodedTable();
        serverEnabled = false;
        configApplied = false;
        nextFetchTime = -1;
        running = true;
        altCounter = (opCounter + 65) % 128;
    }

    public static void initEncodedTable() {
        try {
            // decodeString mixes this key with each character's index.
            xorKey = -1734964784774861818L;
            char[] table = new char[822];
            // The literal's ISO-8859-1 bytes are viewed two at a time as big-endian chars, and the
            // first 822 chars are copied into the table.
            byte[] bytes = "".getBytes("ISO-8859-1");
            ByteBuffer rawBuf = ByteBuffer.wrap(bytes);
            CharBuffer charBuf = rawBuf.asCharBuffer();
            charBuf.get(table, 0, 822);
            encodedStrings = table;
        } catch (Throwable t) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow, so class
            // initialization fails with it.
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so a checked exception can escape without a throws
     * clause; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private static String decodeString(int offset, int length, char key) {
        int base = opCounter;
        altCounter = (base + 33) % 128;
        char[] chars = new char[length];
        altCounter = (base + 45) % 128;
        // Each output char is table[offset + i] XOR (i × xorKey) XOR key, truncated to 16 bits, so
        // index 0 depends only on the table char and the key. offset + length must not exceed the
        // 822-char table.
        for (int i = 0; i < length; i++) chars[i] = (char) (encodedStrings[offset + i] ^ (i * xorKey) ^ key);
        String result = new String(chars);
        int check = opCounter + 111;
        altCounter = check % 128;
        if (check % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }
}
