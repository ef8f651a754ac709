package common.web.script;

public class JsInjector {
    /**
     * A javascript: address that tells the app (window.AndroidWebView.playing) when a video of the
     * page starts playing.
     */
    public static String getScript(String url) {
        // The url argument is unused; only video elements present when this runs get the listener,
        // and the page needs window.AndroidWebView with playing().
        return "javascript:(function(){var videos=document.getElementsByTagName('video');"
                + "for(var i=0;i<videos.length;i++){videos[i].addEventListener('playing',"
                + "function(){window.AndroidWebView.playing();});}})()";
    }
}
