// Shared script of the local H5 bundles (componentMobile, pitayaStyle, pitayaMobile; each index.html opened
// through H5ViewUtils.getH5LocalUrl), in their plainest working form: the page shows its route's title and a line
// made from what the app hands it through the bridge's "userInfo" (once loaded, it tells the app so through
// "successLoadPageMethod"); its button closes it through "back".
function localPage(titles, button, describe) {
    var route = location.hash.replace(/^#\//, '').split('/')[0];
    var build = function () {
        document.head.innerHTML += '<meta name="viewport" content="width=device-width, initial-scale=1">'
            + '<link rel="stylesheet" href="../h5local.css">';
        document.body.innerHTML = '<h2 id="title"></h2><p id="text"></p><button id="close"></button>';
        document.getElementById('title').textContent = titles[route] || '';
        document.getElementById('close').textContent = button;
        if (window.WebViewJavascriptBridge) {
            ready(window.WebViewJavascriptBridge);
        } else {
            document.addEventListener('WebViewJavascriptBridgeReady', function () {
                ready(window.WebViewJavascriptBridge);
            }, false);
        }
    };
    var ready = function (bridge) {
        bridge.callHandler('successLoadPageMethod', '', function () {});
        bridge.callHandler('userInfo', '', function (data) {
            var info = JSON.parse(data || '{}');
            document.getElementById('text').textContent = describe(route, info.loginInfo || {}, info.businessData || {});
        });
        document.getElementById('close').onclick = function () {
            bridge.callHandler('back', '', function () {});
        };
    };
    document.addEventListener('DOMContentLoaded', build, false);
}
