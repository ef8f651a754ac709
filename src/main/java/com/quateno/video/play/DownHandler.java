/*
 * Handles messages for a download screen on whatever looper it is given, using a loop keyed on
 * strings. In each pass, the current key's hashCode selects one case, that case does one small
 * step, and then it sets the key that picks the next step. msg.what is compared with 0 and with 1
 * to choose the path. One path logs the String carried in msg.obj. Another takes a VideoLink from
 * msg.obj, builds a name from the shared source's title, a separator and the name of the item at
 * this handler's index, and passes the name and link to the owning activity's saveLink.
 */
package com.quateno.video.play;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import logging.Logger;

import codec.StringCodec;

import model.DownloadSource;

import model.VideoLink;

/**
 * Bound to one DownActivity and to one fixed position in the source item list. Every name this
 * handler builds uses that same position.
 */
class DownHandler extends Handler {
    /**
     * Receives the finished name and link through saveLink. It is the only object outside this
     * class that the handler calls on its instance.
     */
    final DownActivity activity;
    /**
     * Position into DownActivity.source().data().items(). It must be valid for that list when a
     * name is built, or the get call throws IndexOutOfBoundsException.
     */
    final int index;

    /**
     * handleMessage runs on the thread of the given looper, so saveLink and Logger.log are also
     * called on that thread.
     */
    DownHandler(DownActivity activity, Looper looper, int index) {
        super(looper);
        this.activity = activity;
        this.index = index;
    }

    // Encoded state machine: depending on msg.what, either reports the message text
    // or builds a name from the title and the selected item and saves the link
    @Override
    public void handleMessage(Message msg) {
        // decode holds the current dispatch key. Its hashCode, XORed with fixed constants, selects
        // a case. Every case except the return sets a new key before looping, which is how one
        // step hands control to the next.
        String decode = "\u06d9\u06e2\u06e8\u06d8\u06d8\u06e2\u06e8\u06d6\u06eb\u06e8\u06d8\u06d9\u06e4\u06e6\u06d9\u06e0\u06e8\u06d8\u06d9\u06e8\u06e7\u06d8\u06df\u06d8\u06e7\u06e2\u06e0\u06dc\u06e7\u06e0\u06ec\u06e1\u06db\u06db\u06e5\u06d7\u06d6\u06d8\u06e5\u06db\u06e6\u06e7\u06e7\u06e2\u06d9\u06e8\u06d8\u06eb\u06e7\u06d8\u06d8\u06eb\u06df\u06e8";
        // These locals carry values between steps: header is the built name, stringBuilder
        // collects its parts, link is the payload, and url holds msg.what for the tests against 0
        // and 1. They start as null or 0, so any step that reads one depends on the step that sets
        // it having run earlier in the same call.
        String header = null;
        StringBuilder stringBuilder = null;
        VideoLink link = null;
        int url = 0;
        // The nested loops jump back here with continue stateLoop after setting decode. That turns
        // an inner decision into the next outer step.
        stateLoop:
        while (true) {
            // A key that matches no case falls to default, which leaves only the switch. The loop
            // then recomputes the same key and lands in the same place again.
            switch (decode.hashCode() ^ 0x337 ^ 0x2b0 ^ 0x2c5 ^ 0x4a9f4bba) {
                case -1734725278:
                    // Fixes the collected parts into header, which is the value later given to
                    // saveLink. It needs stringBuilder to have been created already.
                    header = stringBuilder.toString();
                    decode = "\u06d6\u06e2\u06e6\u06dc\u06e5\u06dc\u06e4\u06e7\u06e6\u06d7\u06e2\u06da\u06db\u06d6\u06d8\u06db\u06e0\u06e7\u06e4\u06d6\u06e2\u06e1\u06eb\u06e5\u06dc\u06d6\u06e2\u06e8\u06d8\u06da\u06df\u06d9\u06ec\u06df\u06ec\u06e5";
                    break;
                // A step that does no work and only moves to another key.
                case -1695756356:
                    decode = "\u06e7\u06db\u06df\u06eb\u06e2\u06da\u06dc\u06e4\u06db\u06db\u06d6\u06e7\u06d6\u06da\u06e4\u06eb\u06e4\u06db\u06db\u06da\u06d9\u06e4\u06e8\u06db\u06d9\u06db\u06d6\u06e6\u06eb\u06d8\u06d7\u06e0\u06df\u06e1\u06d6\u06ec";
                    break;
                // Both labels lead to the same next key, so two different keys end in one shared
                // step.
                case -1580079340:
                case -117211448:
                    decode = "\u06d6\u06eb\u06d8\u06d8\u06d8\u06e0\u06d8\u06d8\u06e2\u06ec\u06d7\u06e5\u06e4\u06e5\u06d8\u06ec\u06d6\u06d7\u06d8\u06e4\u06e5\u06da\u06ec\u06e0\u06e0\u06d8\u06d9\u06e8\u06d8\u06e0\u06e0\u06d8\u06eb\u06d6\u06e0\u06d6\u06d7\u06e6\u06ec\u06eb\u06df\u06e0\u06d7\u06db\u06d8\u06e8\u06d9\u06e8\u06d7\u06eb\u06e1";
                    break;
                case -1521937917:
                    // Appends a separator that StringCodec.decode produces at run time from the
                    // two byte arrays. This throws NullPointerException if the builder has not
                    // been created yet.
                    stringBuilder.append(StringCodec.decode(new byte[]{-93}, new byte[]{-121, 69}));
                    decode = "\u06d7\u06ec\u06e1\u06d8\u06d8\u06d9\u06dc\u06e4\u06d7\u06eb\u06e5\u06da\u06e6\u06e5\u06e2\u06d8\u06e8\u06eb\u06da\u06d7\u06d6\u06d7\u06eb\u06d9\u06d6\u06dc\u06e1\u06e6\u06d8\u06e5\u06e8\u06e4";
                    break;
                case -1455936633:
                    // On the logging path, msg.obj is cast to String. A message that reaches this
                    // step must carry a String or null, or the cast throws ClassCastException.
                    Logger.log((String) msg.obj);
                    decode = "\u06d6\u06eb\u06d8\u06d8\u06d8\u06e0\u06d8\u06d8\u06e2\u06ec\u06d7\u06e5\u06e4\u06e5\u06d8\u06ec\u06d6\u06d7\u06d8\u06e4\u06e5\u06da\u06ec\u06e0\u06e0\u06d8\u06d9\u06e8\u06d8\u06e0\u06e0\u06d8\u06eb\u06d6\u06e0\u06d6\u06d7\u06e6\u06ec\u06eb\u06df\u06e0\u06d7\u06db\u06d8\u06e8\u06d9\u06e8\u06d7\u06eb\u06e1";
                    break;
                case -1427025301:
                    // The only return in the method. A message is finished only when the key leads
                    // here.
                    return;
                case -1391333016:
                    // Copies msg.what once, so both the 0 test and the 1 test compare the same
                    // value.
                    url = msg.what;
                    decode = "\u06da\u06d8\u06e1\u06d8\u06d9\u06d8\u06da\u06e6\u06e5\u06d7\u06da\u06e5\u06e5\u06e1\u06dc\u06d7\u06e8\u06e5\u06e7\u06e6\u06da\u06e6\u06e8\u06ec\u06dc\u06e6\u06e6\u06d6\u06e5\u06da\u06e1\u06d8\u06d9\u06e7\u06d8\u06e4\u06d6\u06e1\u06d7\u06e4\u06da\u06eb\u06d7\u06e6\u06e4\u06e2\u06da\u06e7\u06e0\u06e8";
                    break;
                case -1285728049:
                    // The title comes from DownActivity's static source(), which every handler
                    // shares. If source() returns null at this point, the call throws
                    // NullPointerException.
                    stringBuilder.append(DownActivity.source().title());
                    decode = "\u06ec\u06e8\u06e8\u06d8\u06ec\u06ec\u06da\u06e1\u06dc\u06db\u06d8\u06e0\u06e8\u06d8\u06e8\u06ec\u06e5\u06e5\u06eb\u06ec\u06dc\u06e4\u06e4\u06e8\u06d8\u06d8\u06d6\u06e5\u06d7\u06e8\u06d8\u06d8";
                    break;
                case 332219267:
                    decode = "\u06d6\u06e1\u06e2\u06e6\u06dc\u06db\u06d8\u06e0\u06e2\u06e7\u06e5\u06e2\u06d6\u06e6\u06d7\u06d7\u06db\u06ec\u06d9\u06d6\u06d8\u06e4\u06d9\u06e8\u06da\u06e1\u06d8\u06e5\u06dc\u06e7\u06d8\u06d9\u06da\u06e6\u06d8\u06e7\u06d6\u06e5\u06d8\u06e6\u06e7\u06da\u06e2\u06e6\u06e5\u06eb\u06e0\u06e4\u06e4\u06ec\u06d6";
                    break;
                case 605475623:
                    // A new builder is made for each message, so text from an earlier message is
                    // never carried into this name.
                    stringBuilder = new StringBuilder();
                    decode = "\u06e8\u06df\u06e8\u06d8\u06d6\u06da\u06e1\u06d8\u06e7\u06d9\u06dc\u06d8\u06e4\u06dc\u06db\u06ec\u06d8\u06d9\u06da\u06db\u06e7\u06d7\u06eb\u06ec\u06e4\u06dc\u06dc\u06d8\u06e4\u06da\u06d8\u06e8\u06e7\u06d9\u06df\u06e8\u06e1\u06d8\u06dc\u06e4\u06d8\u06eb\u06d9\u06d6\u06d8\u06e7\u06ec\u06e4";
                    break;
                case 883053747: {
                    // Nested dispatch for the 0 test. The innermost loop evaluates url != 0, maps
                    // the result to one of two keys for this loop, and this loop then sets the
                    // outer key and leaves with continue stateLoop.
                    String innerDecode = "\u06d9\u06d9\u06e5\u06db\u06e6\u06dc\u06d8\u06e4\u06e1\u06ec\u06e7\u06dc\u06e4\u06df\u06e7\u06e4\u06e5\u06e7\u06e2\u06eb\u06d9\u06e8\u06d8\u06e6\u06e0\u06e1\u06d8\u06e7\u06d8\u06e6\u06db\u06e0\u06e8\u06d8\u06eb\u06d7\u06da\u06dc\u06e1\u06e1\u06e2\u06e1\u06d8\u06ec\u06d6\u06dc\u06d8\u06ec\u06e8\u06e5\u06d8\u06da\u06e8\u06e8\u06d8";
                    checkZero:
                    while (true) {
                        switch (innerDecode.hashCode() ^ 0x35d6047d) {
                            case -1046282456:
                                decode = "\u06d6\u06d8\u06e6\u06e1\u06e6\u06ec\u06d8\u06d6\u06e2\u06d7\u06d9\u06d6\u06e1\u06d8\u06dc\u06d8\u06df\u06d7\u06e2\u06d8\u06e0\u06e6\u06da\u06e0\u06e8\u06d8\u06da\u06e1\u06d6\u06d8\u06d6\u06e4\u06db\u06eb\u06df\u06d6\u06dc\u06d8\u06e4\u06e8\u06d8\u06d8\u06d8\u06d7\u06df\u06ec\u06da\u06eb\u06d9\u06d6\u06d6\u06d6";
                                continue stateLoop;
                            case -798175396:
                                innerDecode = "\u06e4\u06df\u06e0\u06db\u06dc\u06e5\u06d8\u06e0\u06e1\u06e7\u06d8\u06e6\u06dc\u06d6\u06d8\u06e5\u06e7\u06eb\u06e6\u06e2\u06e1\u06d8\u06e5\u06d9\u06e5\u06e4\u06e2\u06e2\u06e7\u06e2\u06e4\u06e6\u06d7\u06d9\u06e5\u06d8\u06e8\u06d8\u06e2\u06e1\u06e5\u06d8\u06dc\u06d6\u06e2\u06dc\u06eb\u06e8\u06d8\u06e2\u06d6\u06d8\u06dc\u06dc\u06d9\u06e0\u06dc\u06e5\u06d8\u06dc\u06d6\u06e8\u06d8";
                                continue;
                            case -649582535:
                                decode = "\u06e6\u06e2\u06e2\u06e0\u06e7\u06e1\u06d6\u06ec\u06e5\u06d8\u06e8\u06ec\u06dc\u06d9\u06dc\u06d6\u06dc\u06e8\u06d8\u06e5\u06e1\u06e7\u06d8\u06eb\u06e8\u06eb\u06e8\u06d6\u06dc\u06d8\u06da\u06ec\u06e0\u06e0\u06e7\u06dc\u06d7\u06d8\u06d8\u06d8";
                                continue stateLoop;
                            case 1168029966: {
                                String branchDecode = "\u06e5\u06df\u06e7\u06e7\u06e7\u06d6\u06d8\u06e1\u06e7\u06dc\u06e4\u06dc\u06dc\u06d6\u06e8\u06d6\u06d8\u06d8\u06e4\u06db\u06df\u06e6\u06d8\u06db\u06db\u06db\u06dc\u06e6\u06d9\u06df\u06eb\u06e5\u06d8\u06dc\u06dc\u06d6\u06d7\u06dc\u06db";
                                while (true) {
                                    switch (branchDecode.hashCode() ^ 0x1e38041f) {
                                        case -1662144912:
                                            branchDecode = "\u06e0\u06d9\u06d6\u06da\u06da\u06d7\u06dc\u06e2\u06d6\u06e2\u06e8\u06d6\u06d8\u06da\u06e0\u06e4\u06da\u06d9\u06dc\u06df\u06d9\u06e1\u06e2\u06e7\u06e5\u06d8\u06e1\u06e1\u06e5\u06d8\u06db\u06dc\u06df\u06d7\u06d8\u06e4\u06e8\u06dc\u06df\u06df\u06e8\u06d8\u06d7\u06eb\u06da\u06e2\u06e5\u06df\u06db\u06e5\u06e8";
                                            continue;
                                        case -1373716583:
                                            // The actual test. For example, msg.what 0 makes url
                                            // != 0 false and picks the second key, while msg.what
                                            // 1 or 5 picks the first, so the two cases lead to
                                            // different outer steps.
                                            branchDecode = url != 0
                                                    ? "\u06ec\u06da\u06e0\u06e6\u06eb\u06dc\u06d8\u06ec\u06e6\u06df\u06d7\u06d9\u06e1\u06e4\u06eb\u06e1\u06e5\u06e6\u06d8\u06e6\u06e6\u06eb\u06e1\u06d8\u06d7\u06e0\u06eb\u06eb\u06da\u06eb\u06e2\u06d8\u06e0\u06eb\u06d8\u06d6\u06e4\u06db\u06e6\u06d8\u06d7\u06ec\u06d9\u06da\u06d9\u06e7\u06dc\u06e5\u06d6"
                                                    : "\u06d8\u06db\u06df\u06e2\u06d8\u06d7\u06db\u06e7\u06e2\u06eb\u06e7\u06e1\u06d8\u06e7\u06da\u06e2\u06db\u06e8\u06e5\u06d8\u06d6\u06e1\u06dc\u06d6\u06eb\u06e7\u06df\u06e6\u06d8\u06da\u06eb\u06e6\u06d8\u06e0\u06e1\u06dc\u06d8\u06e0\u06e8\u06e0\u06d9\u06e5\u06e8\u06d8\u06eb\u06e7\u06da\u06d8\u06d7\u06e5\u06d7\u06d7";
                                            continue;
                                        case -588552248:
                                            innerDecode = "\u06d7\u06dc\u06db\u06e0\u06eb\u06df\u06db\u06df\u06dc\u06ec\u06d7\u06e2\u06dc\u06d8\u06d9\u06db\u06d6\u06d8\u06dc\u06df\u06df\u06e5\u06e4\u06e7\u06d8\u06e8\u06e0\u06dc\u06e7\u06e0\u06e8\u06dc\u06d7\u06da\u06e8\u06e5\u06e7\u06e6\u06db\u06db\u06e5";
                                            // Passes the outcome of the test up to the middle
                                            // loop, which turns it into an outer key.
                                            continue checkZero;
                                        case -584327179:
                                            innerDecode = "\u06eb\u06da\u06e5\u06d8\u06dc\u06e7\u06e4\u06e5\u06d6\u06e5\u06d8\u06e2\u06d8\u06da\u06e4\u06d9\u06e6\u06d8\u06d7\u06d8\u06d8\u06d7\u06da\u06e5\u06d8\u06dc\u06e5\u06d8\u06d8\u06e2\u06df\u06d7\u06dc\u06df\u06da\u06d9\u06e2\u06e1\u06d6\u06e2\u06e2";
                                            continue checkZero;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            default:
                                continue;
                        }
                    }
                }
                case 1393467431:
                    // The payload cast for the save path. msg.obj must be a VideoLink or null, or
                    // this throws ClassCastException.
                    link = (VideoLink) msg.obj;
                    decode = "\u06d6\u06e0\u06dc\u06d8\u06e5\u06d7\u06d9\u06e7\u06e4\u06e1\u06d8\u06e8\u06e8\u06e0\u06e5\u06e1\u06e6\u06e5\u06d7\u06e5\u06d8\u06d8\u06e5\u06e6\u06d9\u06d7\u06e0\u06e1\u06d9\u06dc\u06d8\u06e8\u06d8\u06e8\u06e2\u06d6\u06dc\u06e8\u06d8\u06e7\u06db\u06d9\u06e0\u06e7\u06d8\u06da\u06d7\u06e8\u06d6\u06d8\u06e0\u06e8\u06df\u06d6\u06e5\u06df\u06d9\u06e5\u06e4";
                    break;
                case 1413300304: {
                    // The same three-level layout as the 0 test, here applied to url != 1. It
                    // leaves through continue stateLoop with one of two outer keys.
                    String innerDecode = "\u06e2\u06da\u06e1\u06d8\u06d8\u06d9\u06e5\u06d8\u06e1\u06e1\u06e8\u06eb\u06e6\u06e0\u06d9\u06d7\u06e4\u06e5\u06db\u06d7\u06da\u06d9\u06d8\u06e2\u06d8\u06d8\u06e0\u06e6\u06e2\u06e1\u06e2\u06e0\u06d6\u06e2\u06e2\u06db\u06db\u06e5\u06eb\u06e0\u06d8\u06d8\u06e2\u06db\u06d6";
                    checkOne:
                    while (true) {
                        switch (innerDecode.hashCode() ^ 0x162ffeb5) {
                            case 884477897:
                                decode = "\u06e8\u06d6\u06d6\u06d8\u06dc\u06e8\u06da\u06d7\u06df\u06d6\u06ec\u06e0\u06e1\u06e6\u06d6\u06d8\u06db\u06e0\u06e0\u06d7\u06e2\u06db\u06e6\u06e8\u06dc\u06d6\u06e1\u06e8\u06e5\u06e8\u06d9\u06e5\u06eb\u06db\u06e2\u06e8\u06e2\u06db\u06eb\u06e6\u06d8\u06da\u06eb\u06d7\u06e8\u06d9\u06e5\u06d8\u06da\u06e4\u06d8\u06e8\u06d7\u06e5\u06dc\u06e6\u06df";
                                continue stateLoop;
                            case 1061731305:
                                innerDecode = "\u06e0\u06ec\u06e1\u06d8\u06e4\u06eb\u06d7\u06d7\u06d6\u06d6\u06d8\u06e6\u06d6\u06e0\u06dc\u06e4\u06da\u06d6\u06e7\u06da\u06e7\u06eb\u06dc\u06eb\u06d9\u06e4\u06e6\u06eb\u06e6\u06da\u06e2\u06df\u06df\u06e0\u06e5\u06e8\u06d7\u06df\u06ec\u06e2\u06e6\u06d8\u06e4\u06d8\u06d6\u06d8\u06d7\u06da\u06db\u06db\u06e1\u06e7";
                                continue;
                            case 1352778983: {
                                String branchDecode = "\u06e8\u06e7\u06d9\u06e8\u06df\u06df\u06e8\u06e1\u06e8\u06e2\u06e4\u06e6\u06d6\u06d8\u06dc\u06dc\u06e0\u06e6\u06ec\u06e5\u06e0\u06e0\u06d9\u06d8\u06d8\u06df\u06da\u06e7\u06e6\u06df\u06d8\u06e0\u06e4\u06e8\u06eb\u06d9\u06d6\u06d8\u06d7\u06d7\u06e1\u06d8\u06eb\u06db\u06dc\u06d8\u06dc\u06e6\u06e5\u06da\u06e1\u06db\u06e5\u06e2\u06dc\u06d6\u06e1";
                                while (true) {
                                    switch (branchDecode.hashCode() ^ 0x488bc7b2) {
                                        case -1927924499:
                                            innerDecode = "\u06e6\u06e7\u06e2\u06e7\u06e4\u06dc\u06d8\u06db\u06da\u06e0\u06e7\u06e0\u06e5\u06d8\u06e5\u06d8\u06d9\u06da\u06e8\u06e7\u06d8\u06e8\u06da\u06d8\u06e0\u06ec\u06e6\u06d6\u06da\u06e4\u06db\u06eb\u06d6\u06e1\u06d9\u06df\u06e2\u06e5\u06e8\u06e2\u06d9\u06e5\u06d9\u06e6\u06df\u06d8\u06d8\u06e0\u06eb\u06e1\u06d8\u06d9\u06e8\u06e7\u06e6\u06e2\u06e0";
                                            continue checkOne;
                                        case -1203348592:
                                            // Separates msg.what equal to 1 from every other
                                            // value. For example, 1 makes the test false and picks
                                            // the second key, while 0 or 7 picks the first.
                                            branchDecode = url != 1
                                                    ? "\u06d6\u06da\u06e7\u06e5\u06db\u06d7\u06ec\u06dc\u06e7\u06d8\u06d6\u06d8\u06df\u06eb\u06e7\u06dc\u06d8\u06e6\u06d9\u06e4\u06e2\u06d6\u06e4\u06d6\u06df\u06e6\u06d8\u06df\u06db\u06e8\u06d8\u06db\u06e5\u06e5"
                                                    : "\u06e8\u06d9\u06eb\u06e4\u06df\u06da\u06d8\u06e2\u06d8\u06e2\u06e8\u06e0\u06e6\u06e0\u06e8\u06d7\u06df\u06d9\u06e7\u06e4\u06db\u06df\u06eb\u06e5\u06d8\u06dc\u06df\u06da\u06ec\u06d7\u06d8\u06d8\u06eb\u06e7\u06db\u06eb\u06e0\u06da";
                                            continue;
                                        case -671661651:
                                            branchDecode = "\u06d6\u06df\u06d8\u06d8\u06df\u06e1\u06e7\u06d7\u06e4\u06d8\u06d8\u06dc\u06e6\u06e7\u06d8\u06d9\u06e7\u06e6\u06eb\u06d6\u06d7\u06d6\u06e7\u06dc\u06eb\u06e1\u06d6\u06d8\u06e7\u06e2\u06e0\u06eb\u06e0\u06ec\u06e4\u06df\u06d6\u06d8\u06da\u06df\u06e5\u06d8\u06e6\u06e5\u06e7\u06d8\u06e0\u06eb\u06d6\u06d8\u06da\u06dc\u06da\u06e8\u06d7\u06e8";
                                            continue;
                                        case -388138270:
                                            innerDecode = "\u06e4\u06e2\u06e8\u06da\u06e0\u06db\u06e6\u06eb\u06d8\u06d8\u06d7\u06db\u06dc\u06ec\u06e4\u06dc\u06d8\u06e6\u06e5\u06da\u06ec\u06d8\u06e2\u06e1\u06d7\u06e8\u06e6\u06d6\u06d8\u06e7\u06e7\u06dc\u06d7\u06e7\u06e8\u06df\u06e2\u06e8";
                                            // Passes this outcome up, so the 1 test resolves to an
                                            // outer step different from the other branch.
                                            continue checkOne;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            case 1764899509:
                                decode = "\u06ec\u06da\u06e1\u06e8\u06e8\u06e1\u06e2\u06e0\u06d8\u06d8\u06e4\u06d7\u06e1\u06d6\u06e7\u06e2\u06eb\u06e8\u06e4\u06d9\u06e8\u06d8\u06d8\u06d6\u06e7\u06e4\u06e2\u06ec\u06eb\u06e7\u06e7\u06ec\u06e4\u06da\u06df\u06d7\u06d6\u06eb\u06ec\u06e2\u06e2\u06e4\u06e2\u06e8\u06d8\u06d9\u06e1\u06e0\u06e1\u06d9";
                                continue stateLoop;
                            default:
                                continue;
                        }
                    }
                }
                case 1473815301:
                    // Gives the built name and the link to the activity. If the toString step has
                    // not run in this call, header is still null and null is what gets passed.
                    activity.saveLink(header, link);
                    decode = "\u06e7\u06e2\u06e0\u06e5\u06e2\u06e7\u06e0\u06d9\u06d6\u06eb\u06e1\u06e4\u06e4\u06e8\u06e0\u06e5\u06e8\u06da\u06d8\u06eb\u06d7\u06e4\u06d6\u06e6\u06e7\u06e2\u06df\u06d6\u06d7\u06db\u06ec\u06df\u06dc\u06d6\u06e8\u06e2\u06e1\u06d8\u06e1\u06da\u06df\u06dc\u06e1\u06eb\u06d6\u06eb\u06e0\u06d8\u06e8\u06d6\u06e2\u06eb\u06e5";
                    break;
                case 1533930414:
                    // Looks up the item at this handler's index. The cast to SourceItem is needed
                    // because items() is used as an untyped list, and an index outside the list
                    // throws IndexOutOfBoundsException.
                    stringBuilder.append(((DownloadSource.Data.SourceItem) DownActivity.source().data().items().get(index)).name());
                    decode = "\u06dc\u06e6\u06e6\u06e8\u06d8\u06e6\u06d6\u06e2\u06e0\u06e1\u06d8\u06e2\u06eb\u06eb\u06d7\u06e0\u06e8\u06da\u06ec\u06e0\u06e4\u06dc\u06e6\u06d8\u06df\u06d6\u06e8\u06d8\u06e7\u06e5\u06df\u06df\u06d7\u06d6\u06ec\u06dc\u06dc\u06d8";
                    break;
                // An unmatched key only breaks out of the switch, so the outer loop runs again
                // with the key unchanged.
                default:
                    break;
            }
        }
    }
}
