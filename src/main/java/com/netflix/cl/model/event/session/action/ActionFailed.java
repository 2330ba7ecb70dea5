package com.netflix.cl.model.event.session.action;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.cipher.state.DecodeState;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;
import com.netflix.mediaclient.reflection.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hierarchy:
 * SessionEnded | session
 * |- ActionFailed | error
 *
 */
public class ActionFailed extends SessionEnded {
    //error
    private String error;

    public ActionFailed(Session session, String error) {
        super(session);
        addContextType("ActionFailed");
        this.error = error;
    }

    /**
     * toJSONObject
     * @return JSONObject
     */
    @Override
    public JSONObject toJSONObject()
            throws
            JSONException {
        int zero = 2 % 2;
        int step = sequenceBase + 121;
        sequenceValue = step % 128;
        int parity = step % 2;
        JSONObject jsonObject = super.toJSONObject();
        int length = 5 - Color.red(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        byte token = (byte) (97 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] resultHolder = new Object[1];
        decode("\u0001\u0003\0\u0003\u3649", length, token, resultHolder);
        addStringToJson(jsonObject, ((String) resultHolder[0]).intern(), error);
        int nextStep = sequenceBase + 111;
        sequenceValue = nextStep % 128;
        int nextParity = nextStep % 2;
        return jsonObject;
    }

    private static int decodeBase = 1;
    private static int decodeValue;
    private static char[] decodeTable = {'\u31a9', '\u0440', '\u045d', '\u0457'};
    private static char decodeKey = '\u31aa';
    private static int sequenceValue;
    private static int sequenceBase = 1;

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
            throws T {
        throw (T) throwable;
    }

    // Decodes an obfuscated string of the given length into resultHolder[0].
    private static void decode(String data, int offset, byte token, Object[] resultHolder) {
        try
        {
            int zero = 2 % 2;
            int seed = decodeBase + 97;
            decodeValue = seed % 128;
            int seedParity = seed % 2;
            char decodedChars[] = data != null ? data.toCharArray() : null;
            DecodeState decodeState = new DecodeState();
            char dt[] = decodeTable;
            Throwable throwable;
            decoding:
            {
                if (dt != null)
                {
                    int mod3 = decodeBase + 29;
                    decodeValue = mod3 % 128;
                    int mod3Parity = mod3 % 2;
                    int dtSize = dt.length;
                    char dtCopy[] = new char[dtSize];
                    for (int index = 0; index < dtSize; index++)
                    {
                        char mappedChar;
                        try
                        {
                            Object[] args = new Object[] {
                                    (int) dt[index]
                            };
                            Object method = MethodCache.getCached(-1710809251);
                            if (method == null)
                            {
                                method = MethodCache.resolve((char) (1420 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 53 - Color.green(0), -16777108 - Color.rgb(0, 0, 0), -1483046869, false, "j", new Class[] {
                                        int.class
                                });
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable throwable1)
                        {
                            throwable = throwable1;
                            break decoding;
                        }
                        dtCopy[index] = mappedChar;
                    }
                    int mod4 = decodeBase + 3;
                    decodeValue = mod4 % 128;
                    int mod4Parity = mod4 % 2;
                    dt = dtCopy;
                }
                char mappedKey;
                try
                {
                    Object[] args = new Object[] {
                            (int) decodeKey
                    };
                    Object method = MethodCache.getCached(-1710809251);
                    mappedKey = (Character) ((Method) (method == null
                            ? MethodCache.resolve((char) (1420 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), TextUtils.lastIndexOf("", '0', 0, 0) + 54, 108 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), -1483046869, false, "j", new Class[] {
                                    int.class
                            }) : method)).invoke(null, args);
                }
                catch (Throwable throwable1)
                {
                    throwable = throwable1;
                    break decoding;
                }
                char result[] = new char[offset];
                int value;
                if (offset % 2 != 0)
                {
                    int mod5 = decodeValue + 57;
                    decodeBase = mod5 % 128;
                    if (mod5 % 2 == 0)
                    {
                        value = offset + 107;
                        result[value] = (char) (decodedChars[value] * token);
                    } else
                    {
                        value = offset - 1;
                        result[value] = (char) (decodedChars[value] - token);
                    }
                } else
                {
                    value = offset;
                }
                if (value > 1)
                {
                    decodeState.position = 0;
                    while (decodeState.position < value)
                    {
                        decodeState.first = decodedChars[decodeState.position];
                        decodeState.second = decodedChars[decodeState.position + 1];
                        if (decodeState.first == decodeState.second)
                        {
                            result[decodeState.position] = (char) (decodeState.first - token);
                            result[decodeState.position + 1] = (char) (decodeState.second - token);
                        } else
                        {
                            int column;
                            try
                            {
                                Object[] args = new Object[] {
                                        decodeState, decodeState, Integer.valueOf(mappedKey), decodeState, decodeState, Integer.valueOf(mappedKey), decodeState, decodeState, Integer.valueOf(mappedKey), decodeState, decodeState, Integer.valueOf(mappedKey), decodeState
                                };
                                Object method = MethodCache.getCached(-1418809098);
                                if (method == null)
                                {
                                    method = MethodCache.resolve((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1420), 53 - Color.green(0), 108 - (ViewConfiguration.getDoubleTapTimeout() >> 16), -1762447488, false, "h", new Class[] {
                                            Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class
                                    });
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable throwable1)
                            {
                                throwable = throwable1;
                                break decoding;
                            }
                            if (column == decodeState.secondCol)
                            {
                                int i1;
                                try
                                {
                                    Object[] args = new Object[] {
                                            decodeState, decodeState, Integer.valueOf(mappedKey), Integer.valueOf(mappedKey), decodeState, decodeState, Integer.valueOf(mappedKey), Integer.valueOf(mappedKey), decodeState, Integer.valueOf(mappedKey), decodeState
                                    };
                                    Object method = MethodCache.getCached(-52121986);
                                    if (method == null)
                                    {
                                        method = MethodCache.resolve((char) (1420 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 53 - (ViewConfiguration.getTouchSlop() >> 8), 108 - Color.alpha(0), -1049022200, false, "i", new Class[] {
                                                Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class
                                        });
                                    }
                                    i1 = (Integer) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable throwable1)
                                {
                                    throwable = throwable1;
                                    break decoding;
                                }
                                int i2 = (decodeState.secondRow * mappedKey) + decodeState.secondCol;
                                result[decodeState.position] = dt[i1];
                                result[decodeState.position + 1] = dt[i2];
                            } else
                            if (decodeState.firstRow == decodeState.secondRow)
                            {
                                decodeState.firstCol = (decodeState.firstCol + mappedKey - 1) % mappedKey;
                                decodeState.secondCol = (decodeState.secondCol + mappedKey - 1) % mappedKey;
                                int i3 = (decodeState.firstRow * mappedKey) + decodeState.firstCol;
                                int i4 = (decodeState.secondRow * mappedKey) + decodeState.secondCol;
                                result[decodeState.position] = dt[i3];
                                result[decodeState.position + 1] = dt[i4];
                            } else
                            {
                                int i5 = (decodeState.firstRow * mappedKey) + decodeState.secondCol;
                                int i6 = (decodeState.secondRow * mappedKey) + decodeState.firstCol;
                                result[decodeState.position] = dt[i5];
                                result[decodeState.position + 1] = dt[i6];
                            }
                        }
                        decodeState.position += 2;
                    }
                }
                for (int index = 0; index < offset; index++)
                {
                    result[index] ^= 0x359a;
                }

                resultHolder[0] = new String(result);
                return;
            }
            Throwable cause = throwable.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw throwable;
        }
        catch (Throwable undeclared)
        {
            throw rethrowUnchecked(undeclared);
        }
    }
}
