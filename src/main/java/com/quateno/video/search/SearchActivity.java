/*
 * Runs a search screen. A static launcher normalizes a keyword, puts it into a Bundle and asks
 * BaseApplication to start this activity with it. onCreate calls the inherited onCreate and
 * creates a KeyHandler bound to the activity. dispatchKeyEvent has steps that ask that handler and
 * the inherited dispatch about the event, and it returns a boolean built from local flags. The
 * keyHandler field is the only state shared between methods: onCreate writes it and
 * dispatchKeyEvent reads it, so key dispatch depends on onCreate having reached its creation step
 * first.
 */
package com.quateno.video.search;

import android.os.Bundle;
import android.view.KeyEvent;

import com.quateno.video.base.BaseActivity;
import com.quateno.video.base.BaseApplication;

import codec.StringCodec;

import helper.KeywordHelper;

import input.KeyHandler;

// Every method runs as a state machine: the hash of the current state string picks the next step.
public class SearchActivity extends BaseActivity {

    /**
     * Only onCreate writes this field, and dispatchKeyEvent reads it. It stays null until
     * onCreate's creation step runs, so any key event reaching the handler step before then would
     * throw a NullPointerException.
     */
    private KeyHandler keyHandler;

    /**
     * Lifecycle entry. Its steps call the inherited onCreate and create the key handler, and it
     * leaves only through the return case. So every state string assigned here must lead, step by
     * step, to that case, or creation never finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starting state. The whole step order comes from which label each assigned string maps
        // to, so changing any string by one character reroutes or stalls the method.
        String state = "\u06d9\u06ec\u06d7\u06e7\u06e2\u06d8\u06e4\u06d8\u06eb\u06ec\u06e5\u06dc\u06d9\u06e2\u06d8\u06d7\u06e2\u06dc\u06d8\u06d6\u06df\u06d7\u06d6\u06e4\u06eb\u06e7\u06e2\u06dc\u06e2\u06e2\u06e5\u06d8";
        while (true) {
            // The selector is the string's hashCode XORed with four fixed constants. For a given
            // string the value is always the same, so each state maps to exactly one label, or to
            // none.
            switch (state.hashCode() ^ 0x334 ^ 0x2a1 ^ 0x2c1 ^ 0xf3ca3c87) {
                // The only exit from this method. Any other case continues the loop.
                case -1368208466:
                    return;
                case -888936108:
                    // Android requires an activity subclass to call through to super.onCreate.
                    // Skipping this step would make the framework throw once onCreate returns.
                    super.onCreate(savedInstanceState);
                    // After the superclass step, the chain moves on to a state string whose label
                    // decides the next step.
                    state = "\u06d9\u06d6\u06e7\u06db\u06e2\u06e1\u06d8\u06db\u06d6\u06d7\u06eb\u06d7\u06e6\u06d8\u06e4\u06e4\u06dc\u06d8\u06d7\u06e1\u06e5\u06d8\u06ec\u06ec\u06eb\u06e4\u06e0\u06d8\u06d8\u06d6\u06e7\u06e7\u06d6\u06d8\u06d9\u06e6\u06d8\u06d8\u06dc\u06e8\u06db\u06e6\u06e5\u06da\u06e2\u06eb\u06dc\u06e7\u06d9\u06e6\u06da\u06d8\u06e6\u06d8\u06eb\u06ec\u06d9\u06e1\u06ec\u06e7";
                    continue;
                case -550662183:
                    // Binds the handler to this activity instance; this is the single assignment
                    // of the field.
                    this.keyHandler = new KeyHandler(this);
                    state = "\u06ec\u06e0\u06d8\u06df\u06e6\u06eb\u06e0\u06ec\u06d6\u06d8\u06db\u06e6\u06e1\u06d7\u06dc\u06e6\u06df\u06d8\u06e0\u06eb\u06d8\u06e5\u06d8\u06eb\u06e6\u06e8\u06e7\u06e6\u06dc\u06df\u06d6\u06db\u06e4\u06df\u06d8\u06e2\u06ec\u06e8\u06e1\u06eb\u06d9\u06e4\u06e1\u06e2";
                    continue;
                // Transition-only step: it does no work and just moves the chain to another state.
                case 1366677159:
                    state = "\u06e2\u06e2\u06e1\u06e4\u06e5\u06e8\u06e7\u06e2\u06e6\u06db\u06dc\u06df\u06d6\u06e2\u06e1\u06e7\u06e4\u06e8\u06e4\u06d6\u06e0\u06d9\u06e1\u06d8\u06dc\u06da\u06e8\u06e4\u06d9\u06db\u06e2\u06da\u06d6\u06d8\u06df\u06e8\u06d8\u06d9\u06df\u06dc\u06d8\u06d8\u06db\u06e4\u06e7\u06d8\u06eb\u06d8\u06e4\u06ec\u06e0\u06da\u06d8\u06e0\u06e7\u06d8\u06d8";
                    continue;
                // Another transition-only step that only swaps the state string.
                case 1818547355:
                    state = "\u06d7\u06e7\u06db\u06e7\u06d7\u06df\u06dc\u06da\u06e5\u06d8\u06da\u06da\u06db\u06e2\u06e6\u06e2\u06d7\u06dc\u06e2\u06e0\u06e1\u06d8\u06d8\u06e4\u06d6\u06d8\u06e7\u06d9\u06d7\u06dc\u06eb\u06db";
                    continue;
                // A value matching no label continues with the state unchanged, so the same value
                // is computed again and the loop spins forever. Every new state string must
                // therefore match a label.
                default:
                    continue;
            }
        }
    }

    /**
     * Static, so callers need no activity instance. It builds the launch arguments and hands them,
     * with this class, to BaseApplication.launchActivity.
     */
    public static void startSearch(String keyword) {
        String state = "\u06e5\u06e8\u06e7\u06e4\u06e4\u06eb\u06e6\u06e5\u06d6\u06ec\u06e4\u06e4\u06d9\u06e0\u06d6\u06d8\u06e8\u06e1\u06e4\u06e0\u06dc\u06e6\u06e5\u06d7\u06ec\u06da\u06d9\u06d9\u06e6\u06db\u06d9\u06d7\u06e2\u06db\u06e5\u06d8\u06e1\u06ec\u06d8\u06d8\u06e7\u06d8\u06d6\u06d8\u06d8\u06e6\u06e6\u06d8\u06e7\u06e2\u06e8";
        // Null until the creating step runs. The putString step dereferences it and the launch
        // step passes it on, so the creating step has to come first in the chain or putString
        // throws.
        Bundle bundle = null;
        // Labelled so the exit case can leave the while loop. A plain break inside the switch
        // leaves only the switch, and the loop then repeats with the new state.
        loop:
        while (true) {
            // Uses its own XOR constants, so a state string copied from another method would not
            // reach the same label here.
            switch (state.hashCode() ^ 0xfd ^ 0x38 ^ 0x1bc ^ 0x57a8df50) {
                case -1858386992:
                    bundle = new Bundle();
                    state = "\u06e6\u06e0\u06dc\u06dc\u06e6\u06dc\u06ec\u06eb\u06d7\u06ec\u06e2\u06d6\u06d6\u06e0\u06d6\u06eb\u06db\u06e0\u06d8\u06e0\u06e1\u06eb\u06db\u06dc\u06eb\u06e6\u06e1\u06d8\u06e4\u06d6\u06d6\u06d8\u06e8\u06eb\u06eb\u06e6\u06eb\u06da";
                    break;
                case -1811202325:
                    // The key is decoded at runtime from two byte arrays by StringCodec. The value
                    // is the keyword after KeywordHelper.normalize, so the launched screen
                    // receives the normalized form, not the raw argument.
                    bundle.putString(StringCodec.decode(new byte[]{-38, -49, -50, -56, -46}
                            , new byte[]{-85, -70}
                    ), KeywordHelper.normalize(keyword));
                    state = "\u06e8\u06e1\u06dc\u06d8\u06e4\u06dc\u06df\u06e2\u06e1\u06eb\u06df\u06e0\u06dc\u06ec\u06e7\u06e5\u06d7\u06d7\u06dc\u06d8\u06e1\u06dc\u06e4\u06ec\u06e1\u06db\u06eb\u06e7\u06e2\u06e2\u06df\u06e0";
                    break;
                case -1794127707:
                    state = "\u06e0\u06da\u06d6\u06d8\u06e4\u06e2\u06e6\u06e7\u06da\u06e4\u06e5\u06da\u06e7\u06d9\u06dc\u06db\u06e5\u06e4\u06e8\u06d8\u06df\u06eb\u06e4\u06e1\u06e5\u06ec\u06e8\u06e4\u06eb\u06db\u06eb\u06e1\u06d8\u06df\u06e1\u06e7\u06d8\u06e0\u06d7\u06ec\u06eb\u06e7\u06e6\u06eb\u06da\u06dc";
                    break;
                // The only way out of the loop; the method then returns normally.
                case -751599219:
                    break loop;
                case 1814825462:
                    // Passes the bundle built earlier. If this step ran before the putString step,
                    // the activity would start without the keyword entry.
                    BaseApplication.launchActivity(SearchActivity.class, bundle);
                    state = "\u06da\u06e1\u06e0\u06ec\u06e6\u06e7\u06d7\u06e8\u06dc\u06d9\u06d6\u06ec\u06e1\u06e0\u06d8\u06d8\u06da\u06e2\u06e0\u06e0\u06d6\u06e7\u06d8\u06e1\u06e4\u06d8\u06db\u06eb\u06d8\u06d8\u06d8\u06eb\u06e2\u06d9\u06e2\u06e2\u06d7\u06da\u06df\u06dc\u06d8\u06e7\u06d9\u06d7\u06e2\u06e1\u06e7\u06d8\u06d9\u06eb\u06d9\u06e2\u06d7\u06d7\u06d6\u06e4\u06e1\u06d8";
                    break;
                // An unmatched value falls out of the switch with the state unchanged, so the loop
                // repeats the same value indefinitely.
                default:
            }
        }
    }

    /**
     * Returns the local result. That value is assigned only from handled or from false, so what
     * the caller sees depends on which of those steps the chain visits before the return case.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        String state = "\u06d7\u06dc\u06ec\u06e8\u06e8\u06e7\u06dc\u06e0\u06e0\u06e5\u06d6\u06e5\u06e2\u06e6\u06d6\u06da\u06dc\u06e8\u06d8\u06e0\u06e7\u06dc\u06d8\u06d8\u06da\u06e4\u06d6\u06d9\u06da\u06da\u06dc\u06d6\u06eb\u06e8\u06e0\u06d6\u06eb\u06d7\u06e2\u06df\u06d9\u06dc\u06d9\u06e2\u06e0\u06d7\u06d8\u06d8\u06e1\u06eb\u06e5";
        // Only the case that sets it true writes this flag. It carries that outcome until a later
        // step copies it into result.
        boolean handled = false;
        // Value given back at the return case. It stays false unless the copy step assigns it.
        boolean result = false;
        loop:
        while (true) {
            // Labelled so nested machines can leave this switch with break dispatch. That lands on
            // the state assignment after the switch instead of restarting the loop directly.
            dispatch:
            switch (state.hashCode() ^ 0x1e0 ^ 0x170 ^ 0x260 ^ 0x30815e8d) {
                case -1706477846:
                    state = "\u06dc\u06e2\u06e1\u06e8\u06e8\u06dc\u06d8\u06e8\u06df\u06d6\u06d8\u06dc\u06e8\u06d7\u06da\u06d7\u06da\u06e7\u06e2\u06e7\u06da\u06e0\u06d6\u06df\u06e7\u06d9\u06e2\u06d9\u06d6\u06d6\u06da\u06d6\u06d8";
                    continue;
                case -809091437:
                    state = "\u06da\u06d6\u06d8\u06db\u06d6\u06dc\u06d8\u06d9\u06e6\u06e6\u06da\u06eb\u06e0\u06db\u06e7\u06d6\u06e1\u06d8\u06e4\u06e0\u06e5\u06ec\u06e0\u06e4\u06e6\u06d8\u06d7\u06da\u06e5\u06dc\u06e0\u06e7";
                    continue;
                case -155554665:
                    state = "\u06eb\u06e6\u06e7\u06d8\u06eb\u06e7\u06e8\u06e5\u06d9\u06e4\u06e6\u06d9\u06dc\u06d7\u06ec\u06e7\u06da\u06e2\u06dc\u06d8\u06eb\u06e4\u06e8\u06d8\u06df\u06e2\u06db\u06e2\u06da\u06e4\u06e8\u06dc\u06ec\u06db\u06e4\u06d6\u06d8\u06d6\u06db\u06d8\u06d8\u06e0\u06d8\u06e1\u06e1\u06e8\u06e8\u06e5\u06ec\u06df\u06e6\u06e5\u06dc\u06d8";
                    continue;
                // Runs a nested machine whose innermost check calls keyHandler.handleKeyEvent and
                // branches on the boolean it returns. The block cannot complete normally: each
                // exit either breaks dispatch or continues the outer loop, so control never falls
                // into the next case.
                case 162498480: {
                    // Asks the key handler first.
                    String handlerState = "\u06e5\u06d8\u06d6\u06d8\u06d8\u06e0\u06dc\u06d8\u06e0\u06e6\u06d8\u06e5\u06e0\u06db\u06e7\u06d6\u06db\u06dc\u06eb\u06e1\u06e6\u06ec\u06e7\u06df\u06e8\u06d8\u06d6\u06d6\u06d8\u06d8\u06e1\u06da\u06d9";
                    handlerLoop:
                    while (true) {
                        // handlerState selects among this nested machine's own labels using a
                        // different XOR constant from the outer switch.
                        switch (handlerState.hashCode() ^ 0x1599f4f) {
                            // Leaves the outer switch, so control reaches the state assignment
                            // placed after it.
                            case -1314779425:
                                break dispatch;
                            // Sets the outer state and restarts the outer loop at once, skipping
                            // the assignment after the switch.
                            case -1238405486:
                                state = "\u06da\u06db\u06d9\u06d9\u06df\u06d8\u06d8\u06dc\u06e0\u06d6\u06d8\u06d7\u06e7\u06df\u06e7\u06d9\u06d7\u06d9\u06d9\u06d8\u06dc\u06e8\u06dc\u06d8\u06e7\u06e0\u06ec\u06db\u06e7\u06ec\u06d9\u06d8\u06d6\u06d8\u06e2\u06e1\u06dc\u06d6\u06e4\u06e5\u06d8\u06e6\u06db\u06d8\u06d8\u06e5\u06d9\u06e1\u06d8\u06d9\u06e4\u06e5\u06d8\u06db\u06da\u06e6\u06d8";
                                continue loop;
                            case -1150162038: {
                                // Innermost machine. Its exits reassign handlerState and jump back
                                // to handlerLoop, never straight to the outer loop.
                                String checkState = "\u06db\u06dc\u06e4\u06e8\u06d7\u06e2\u06e4\u06eb\u06d8\u06d8\u06e2\u06d8\u06e6\u06e7\u06d6\u06df\u06e6\u06df\u06d8\u06d8\u06db\u06eb\u06dc\u06d6\u06d9\u06e4\u06d9\u06da\u06dc\u06d8\u06d6\u06dc\u06d6\u06e1\u06d8\u06d6\u06d8\u06eb\u06e6\u06e2\u06d7\u06dc\u06d6\u06df\u06d6\u06e8\u06db\u06e8\u06d8\u06eb\u06e4\u06e1";
                                while (true) {
                                    switch (checkState.hashCode() ^ 0xc451992e) {
                                        case -1700627282:
                                            checkState = "\u06d7\u06ec\u06d9\u06e5\u06d7\u06df\u06d6\u06d9\u06e1\u06d8\u06d6\u06e7\u06e6\u06d8\u06e4\u06df\u06eb\u06d7\u06d7\u06dc\u06d8\u06d7\u06eb\u06d9\u06e1\u06e7\u06e5\u06e2\u06e0\u06e0\u06e4\u06d8\u06df\u06dc\u06db\u06ec\u06d7\u06e6\u06eb\u06e8\u06d6\u06e7\u06d9\u06e0\u06ec\u06e5\u06e0\u06df\u06ec\u06db";
                                            continue;
                                        case -1164041677:
                                            // The handler's answer is not stored; it only picks
                                            // the next check state. A false result takes the first
                                            // string and a true result the second, so the two
                                            // outcomes continue along different chains.
                                            checkState = !keyHandler.handleKeyEvent(event)
                                                    ? "\u06dc\u06db\u06e5\u06dc\u06df\u06e0\u06da\u06d9\u06e7\u06dc\u06ec\u06d6\u06e7\u06d9\u06e1\u06ec\u06d7\u06e0\u06e1\u06e4\u06e1\u06d8\u06e7\u06d6\u06da\u06e6\u06d6\u06e7\u06e4\u06dc\u06d6\u06e0\u06d9\u06d6\u06eb\u06da\u06d8\u06e7\u06d8\u06d9\u06e1\u06e5\u06dc\u06dc\u06e7\u06e7\u06e8\u06da\u06ec\u06e5\u06e7\u06d9"
                                                    : "\u06e5\u06e5\u06e5\u06d8\u06d6\u06d9\u06e1\u06d7\u06da\u06db\u06d6\u06e5\u06e7\u06d8\u06df\u06e6\u06e4\u06e5\u06e8\u06e8\u06dc\u06dc\u06dc\u06d8\u06e6\u06e7\u06ec\u06e8\u06db\u06da\u06df\u06d6\u06d8";
                                            continue;
                                        // Hands a new handlerState back to the middle loop, which
                                        // then chooses how to leave the block.
                                        case 1799931489:
                                            handlerState = "\u06d9\u06d9\u06d7\u06d7\u06e5\u06eb\u06e8\u06d6\u06e7\u06ec\u06d6\u06db\u06e6\u06dc\u06d8\u06e1\u06ec\u06ec\u06da\u06e7\u06df\u06e8\u06d8\u06d6\u06d8\u06da\u06e8\u06d8\u06e5\u06df\u06d8\u06d8\u06db\u06da\u06e6\u06d8\u06eb\u06eb\u06dc";
                                            continue handlerLoop;
                                        // Second route back to the middle loop, reached from the
                                        // other branch of the check.
                                        case 1850854586:
                                            handlerState = "\u06e5\u06d9\u06ec\u06e7\u06e5\u06da\u06eb\u06d8\u06e8\u06d7\u06e4\u06e7\u06d7\u06d7\u06db\u06e1\u06e6\u06d8\u06db\u06d8\u06e7\u06e1\u06db\u06d8\u06dc\u06e7\u06e1\u06d8\u06e4\u06df\u06e5\u06d8\u06da\u06d6\u06e4\u06ec\u06e7\u06e7\u06e7\u06e0\u06dc\u06d8\u06e5\u06e4\u06e1\u06da\u06e5\u06d8\u06df\u06e8\u06dc";
                                            continue handlerLoop;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            case 1449361889:
                                handlerState = "\u06da\u06d7\u06e5\u06d8\u06d9\u06da\u06e1\u06d8\u06db\u06e1\u06d9\u06d8\u06da\u06e5\u06e8\u06e5\u06d8\u06e6\u06e8\u06e8\u06e5\u06d7\u06e4\u06d6\u06d7\u06e8\u06d7\u06d9\u06e6\u06eb\u06e8\u06d7\u06dc\u06e6\u06dc\u06d9\u06e8\u06e1\u06e7\u06da\u06df\u06d6\u06dc\u06e1";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                // Breaks out of the switch, so the state is replaced by the assignment after the
                // switch.
                case 195203842:
                    break;
                case 378899542:
                    // The only place handled becomes true.
                    handled = true;
                    state = "\u06e6\u06db\u06db\u06d8\u06e2\u06ec\u06e6\u06dc\u06dc\u06d8\u06e2\u06da\u06e8\u06d8\u06e0\u06e4\u06eb\u06e5\u06db\u06e5\u06dc\u06dc\u06df\u06e4\u06ec\u06d6\u06d8\u06da\u06e2\u06e6\u06d8\u06e8\u06d9\u06eb\u06e2\u06e7\u06e0\u06ec\u06e2\u06e6\u06d7\u06d7\u06db\u06e5\u06e0\u06dc\u06eb\u06e1\u06e7\u06d8\u06ec\u06dc\u06e6\u06d8\u06e6\u06e6\u06d8\u06db\u06e2\u06e7";
                    continue;
                case 531900849:
                    state = "\u06e4\u06e2\u06ec\u06d6\u06e6\u06e5\u06d8\u06e8\u06d8\u06e5\u06d8\u06e5\u06eb\u06d8\u06d8\u06d8\u06e2\u06d7\u06eb\u06db\u06d7\u06da\u06dc\u06e5\u06d8\u06e2\u06d9\u06e2\u06e7\u06df\u06e1\u06df\u06e5\u06e0\u06da\u06e6\u06db\u06eb\u06df\u06e5\u06df\u06dc\u06d6\u06d8\u06d8\u06e2\u06d6\u06e1\u06e8\u06d9\u06e1\u06d6\u06da\u06df\u06e0\u06df\u06d8\u06e7\u06ec";
                    continue;
                case 768643975:
                    state = "\u06d8\u06dc\u06db\u06db\u06d8\u06d6\u06d8\u06e4\u06df\u06e8\u06e7\u06e1\u06e5\u06d8\u06d9\u06d8\u06e6\u06d8\u06e4\u06df\u06e8\u06d7\u06dc\u06da\u06ec\u06e4\u06e5\u06e6\u06d8\u06dc\u06df\u06db\u06e6\u06e4\u06d6\u06dc\u06e2\u06d6";
                    // Assigning result after state changes nothing: both are locals, and the next
                    // iteration reads only state.
                    result = false;
                    continue;
                // Like the handler block, this can leave only by continuing the outer loop with a
                // new state. The boolean from super.dispatchKeyEvent is never stored; it only
                // chooses the next check state.
                case 927122724: {
                    // Falls back to the default key dispatch.
                    String superState = "\u06d9\u06d9\u06dc\u06d8\u06da\u06d7\u06eb\u06e8\u06d9\u06e5\u06d8\u06e4\u06df\u06e5\u06d8\u06df\u06eb\u06db\u06e6\u06db\u06e0\u06eb\u06e6\u06e2\u06e0\u06e2\u06ec\u06ec\u06d9\u06e4\u06df\u06da\u06e5\u06d8\u06e0\u06e2\u06dc\u06d8\u06e5\u06d7\u06d6\u06e6\u06e2\u06eb\u06e6\u06e2\u06e5\u06d6\u06da\u06d9\u06d6\u06e0\u06e1\u06d8\u06e5\u06e0\u06e5\u06d7\u06e1\u06e1";
                    superLoop:
                    while (true) {
                        switch (superState.hashCode() ^ 0x7001f7e) {
                            // Both exits of this middle machine set an outer state and restart the
                            // outer loop directly.
                            case -1963771106:
                                state = "\u06e6\u06d9\u06e2\u06e2\u06d8\u06eb\u06e5\u06df\u06d6\u06e4\u06da\u06dc\u06d8\u06e7\u06ec\u06dc\u06e6\u06e8\u06df\u06e7\u06da\u06e8\u06e5\u06e2\u06d6\u06e7\u06dc\u06da\u06e4\u06e4\u06eb\u06e2\u06e2\u06e1\u06dc\u06e0\u06d8\u06d8\u06e2\u06e7\u06e4\u06eb\u06e0\u06e6";
                                continue loop;
                            case -790396522:
                                state = "\u06eb\u06e6\u06eb\u06da\u06eb\u06d9\u06e8\u06d8\u06d6\u06e4\u06d7\u06e7\u06e7\u06dc\u06e6\u06e6\u06da\u06d8\u06db\u06e6\u06dc\u06ec\u06d7\u06e5\u06d8\u06d7\u06e6\u06db\u06eb\u06e4\u06e6";
                                continue loop;
                            case 1084873051: {
                                String checkState = "\u06d8\u06d8\u06e6\u06da\u06e2\u06ec\u06d7\u06e2\u06d7\u06eb\u06e8\u06ec\u06e2\u06d7\u06df\u06e2\u06e7\u06ec\u06df\u06d6\u06d6\u06e0\u06e5\u06e1\u06d6\u06e4\u06d9";
                                while (true) {
                                    switch (checkState.hashCode() ^ 0xf755a8c6) {
                                        case -1911052934:
                                            superState = "\u06d8\u06e5\u06e5\u06d7\u06db\u06e7\u06ec\u06e7\u06e6\u06dc\u06e7\u06e6\u06d8\u06db\u06e2\u06e8\u06d6\u06e0\u06e6\u06d8\u06df\u06d8\u06e5\u06e6\u06ec\u06d9\u06e6\u06e6\u06d6\u06eb\u06e4\u06e5\u06e5\u06e7\u06d6\u06db\u06e2\u06db\u06dc\u06e0\u06e5\u06db\u06da\u06d8\u06d8\u06dc\u06e4\u06df\u06dc\u06e5\u06ec\u06ec\u06d7\u06e8\u06d8\u06eb\u06d6\u06d9";
                                            continue superLoop;
                                        case -1846160956:
                                            superState = "\u06db\u06e8\u06d7\u06dc\u06d9\u06e7\u06e5\u06d7\u06da\u06dc\u06e0\u06d6\u06d8\u06e2\u06e1\u06e5\u06d8\u06e6\u06e5\u06e5\u06d8\u06e0\u06e5\u06e6\u06e2\u06eb\u06e8\u06da\u06d7\u06d8\u06d8\u06d6\u06e1\u06e6\u06e5\u06e0\u06df\u06e8\u06e1\u06d7";
                                            continue superLoop;
                                        case -704943210:
                                            // A true result from the inherited dispatch takes the
                                            // first string and false takes the second.
                                            checkState = super.dispatchKeyEvent(event)
                                                    ? "\u06eb\u06e7\u06d6\u06dc\u06df\u06dc\u06d8\u06d9\u06da\u06d8\u06e8\u06db\u06e6\u06d8\u06e6\u06d6\u06e1\u06db\u06e6\u06df\u06e6\u06e7\u06e8\u06e2\u06e7\u06e1\u06d8\u06e2\u06eb\u06d8\u06e5\u06eb\u06ec\u06e0\u06d9\u06d8\u06e8\u06df\u06e7\u06d6\u06eb\u06db\u06dc\u06e2\u06d6\u06d7\u06d9\u06e5\u06d6\u06e4\u06dc\u06e1\u06db\u06df\u06d6\u06d8"
                                                    : "\u06eb\u06d9\u06e2\u06ec\u06da\u06e5\u06da\u06d9\u06e8\u06d8\u06dc\u06e4\u06d9\u06e5\u06e5\u06e6\u06d8\u06d8\u06eb\u06e1\u06db\u06d6\u06d6\u06dc\u06e2\u06d6\u06d8\u06e1\u06e8\u06e6\u06e8\u06e8\u06d7\u06db\u06e7\u06d8\u06da\u06e6\u06dc";
                                            continue;
                                        case 640115851:
                                            checkState = "\u06d8\u06e6\u06e0\u06d9\u06df\u06d6\u06d8\u06dc\u06e2\u06e5\u06d8\u06e4\u06ec\u06ec\u06dc\u06e8\u06da\u06d6\u06db\u06e8\u06d8\u06e5\u06d8\u06eb\u06d8\u06e1\u06e4\u06e7\u06dc\u06d8\u06eb\u06d9\u06e4\u06d9\u06dc\u06d6\u06d7\u06db\u06d7\u06d8\u06df\u06e5\u06d8\u06e2\u06e8\u06e4";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            case 1591386522:
                                superState = "\u06dc\u06e1\u06da\u06e1\u06e1\u06e7\u06da\u06e4\u06dc\u06d8\u06e0\u06e6\u06d8\u06e0\u06e8\u06d7\u06e7\u06d8\u06d8\u06d8\u06e5\u06dc\u06d7\u06e1\u06e5\u06e2\u06df\u06e8\u06df\u06e1\u06d8\u06eb\u06d8\u06e5\u06da\u06dc\u06e0\u06db\u06dc\u06e7\u06d8\u06db\u06d6\u06dc";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                // The single return. Whatever result holds at this moment is what the framework
                // receives.
                case 957089583:
                    return result;
                case 2145520828:
                    state = "\u06da\u06d6\u06d8\u06db\u06d6\u06dc\u06d8\u06d9\u06e6\u06e6\u06da\u06eb\u06e0\u06db\u06e7\u06d6\u06e1\u06d8\u06e4\u06e0\u06e5\u06ec\u06e0\u06e4\u06e6\u06d8\u06d7\u06da\u06e5\u06dc\u06e0\u06e7";
                    // Copies the flag into the return value. If the step that sets handled was not
                    // visited earlier, result becomes false here.
                    result = handled;
                    continue;
                default:
                    continue;
            }
            // Reached only when the switch is left by a break, either the plain break case or
            // break dispatch; every continue skips it. This assignment then chooses the next step.
            state = "\u06d9\u06e8\u06d9\u06e8\u06db\u06e4\u06dc\u06d7\u06e7\u06e4\u06e7\u06e8\u06e1\u06e4\u06e8\u06d6\u06d7\u06e5\u06d8\u06e4\u06d9\u06e4\u06e8\u06e7\u06e0\u06d9\u06da\u06dc\u06d8\u06df\u06da\u06ec\u06dc\u06e4\u06d6\u06d8\u06df\u06e5\u06ec\u06e2\u06dc\u06e6\u06e8\u06db\u06d8\u06d8\u06e2\u06e5\u06e8\u06d6\u06e1\u06d9\u06e2\u06db\u06e6\u06e1\u06da\u06dc";
        }
    }
}
