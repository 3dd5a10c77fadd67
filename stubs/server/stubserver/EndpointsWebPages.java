// Stand-in for the app's web host: the pages H5Urls names, one HTML page whose view follows the "#/name" hash. The
// event page calls the app's `js` interface; the pay view shows the order's payment as the server holds it (a billing
// stand-in: unpaid unless a test's own call marked it paid) and sends it back with the "szxdPayForwarding" native command.
package stubserver;

import java.nio.charset.StandardCharsets;
import stubserver.StubServer.Raw;

final class EndpointsWebPages {
  static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
      + "<title></title></head><body><h3 id=\"t\"></h3><div id=\"c\"></div><script>\n"
      + "var P={privacyPolicy:'隐私政策',userAgreement:'用户协议',eventDetails:'赛事详情',membersArticles:'会员文章',mainPage:'首页',"
      + "unsubscribe:'注销须知',contactUs:'联系我们',executiveCommittee:'执行委员会',constitution:'章程',payResult:'支付结果'};\n"
      + "function pay(ok){webview.takeNativeAction(JSON.stringify({name:'szxdPayForwarding',param:JSON.stringify({payStatus:ok})}));}\n"
      + "function status(id,c){fetch('changzheng-pay-center-api/api/payment/online/paymentResultQueryAndUpdate',{method:'POST',"
      + "headers:{'Content-Type':'application/json'},body:JSON.stringify({orderId:id})}).then(function(x){return x.json();}).then(function(j){"
      + "var paid=!!(j.data&&j.data.paymentStatus==3);c.textContent=(paid?'已支付':'未支付')+' ';var b=document.createElement('button');"
      + "b.textContent='返回';b.onclick=function(){pay(paid);};c.appendChild(b);});}\n"
      + "function show(){var h=location.hash.replace(/^#\\/?/,''),n=h.split('?')[0],q=new URLSearchParams(h.split('?')[1]||''),c=document.getElementById('c');\n"
      + " document.title=document.getElementById('t').textContent=P[n]||'';c.textContent='';\n"
      + " if(n=='eventDetails'){c.textContent='raceId '+q.get('raceId');var b=document.createElement('button');b.textContent='下载';"
      + "b.onclick=function(){js.goToDownloadSZXD(JSON.stringify({raceId:q.get('raceId')}));};c.appendChild(b);}\n"
      + " if(n=='payResult'){status(q.get('orderId'),c);}}\n"
      + "window.onhashchange=show;show();</script></body></html>";

  static void register(StubServer s) {
    Raw page = new Raw("text/html;charset=UTF-8", PAGE.getBytes(StandardCharsets.UTF_8));
    s.get("", r -> page).get("index.html", r -> page).get("shareLive/shareLive.html", r -> page);
  }
}
