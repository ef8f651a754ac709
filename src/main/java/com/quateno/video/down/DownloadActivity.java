/*
 * Activity whose creation runs the base setup, builds a DownloadList with itself as argument, then
 * loops on a fixed computed value before returning.
 */
package com.quateno.video.down;

import android.os.Bundle;

import com.quateno.video.base.BaseActivity;

import download.DownloadList;

public class DownloadActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is not kept; only its construction with this activity matters here.
        new DownloadList(this);

        // Each pass recomputes the same string hash XOR constants; onCreate returns only when the
        // result equals 910524444, otherwise it loops again.
        while (true) {
            switch ("\u06d6\u06da\u06e6\u06d8\u06e2\u06d9\u06d6\u06e5\u06d8\u06df\u06e8\u06d7\u06d8\u06d8\u06e4\u06e6\u06e7\u06d8\u06e5\u06d8\u06e2\u06e8\u06e2\u06d6\u06e1\u06df\u06d8\u06d8\u06df\u06d9\u06eb\u06db\u06d6\u06d6\u06d6\u06dc\u06e1\u06dc\u06df\u06e4"
                    .hashCode() ^ 0x1b4 ^ 0x7f ^ 0x136 ^ 0x24b72c41) {
                case 910524444:
                    return;
                default:
                    continue;
            }
        }
    }

}
