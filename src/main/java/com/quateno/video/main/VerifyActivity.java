/*
 * Builds a Verifier for this activity while it is being created. It then runs a dispatch loop
 * keyed on a fixed string, so every pass computes the same value, and the loop ends only through
 * its single return case.
 */
package com.quateno.video.main;

import android.os.Bundle;

import com.quateno.video.base.BaseActivity;

import verify.Verifier;

public class VerifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Verifier is built only for what its constructor does, and no reference to it is
        // kept.
        new Verifier(VerifyActivity.this);

        // Encoded state loop; leaves once the state resolves to the return case
        while (true) {
            switch ("\u06e0\u06d6\u06df\u06df\u06ec\u06db\u06d6\u06dc\u06d8\u06d8\u06eb\u06e8\u06e8\u06d8\u06d7\u06d9\u06d8\u06d8\u06e4\u06d8\u06d8\u06eb\u06d6\u06dc\u06df\u06eb\u06d7\u06e6\u06d8\u06e2\u06eb\u06dc\u06ec\u06e4\u06d9\u06eb\u06e5\u06e5\u06d8\u06e2\u06e1\u06df\u06eb\u06d6\u06d8".hashCode() ^ 0x3a3 ^ 0x1e0 ^ 0x2b4 ^ 0xb1baac34) {
                case -1551492899:
                    return;
                default:
                    continue;
            }
        }
    }
}
