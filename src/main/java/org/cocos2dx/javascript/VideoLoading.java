/*
 * Keeps the reward-video ad rotation for five networks, indexed 0 KS, 1 YLH, 2 GM, 3 CSJ, 4 TOPON
 * in every per-network array and switch. initServerPercentage must run first: it splits the
 * pipe-separated config into per-network placement arrays, initialises each network wrapper and
 * requests the first ads. Load callbacks mark networks ready through VideoloadSuccess. getPlayID
 * or getPrice picks a ready network and PlayJiLiVideo shows it. playFinish reports the bid price,
 * if any, back to the game and reloads that network through loadFailure, which also moves to the
 * next placement.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.widget.Toast;

import org.cocos2dx.javascript.JiliVideo.CSJInsertActivty;
import org.cocos2dx.javascript.JiliVideo.CSJJiliActivty;
import org.cocos2dx.javascript.JiliVideo.GDTJiLiActivty;
import org.cocos2dx.javascript.JiliVideo.GroMoreActivty;
import org.cocos2dx.javascript.JiliVideo.KSJiLiActivty;
import org.cocos2dx.javascript.JiliVideo.TopOnJiLiActivty;

public class VideoLoading {
    /**
     * Raw config columns, parallel by index: entry q of each array describes the same placement.
     */
    private static String[] video_adv;
    private static String[] video_pid;
    private static String[] video_groupid;
    private static String[] video_price;
    private static String[] video_ISBD;

    /**
     * Per-network placement arrays filled from the config columns; a network absent from the
     * config keeps null arrays here.
     */
    private static String [] YLH_PID , KS_PID, CSJ_PID, GM_PID,TOPON_PID;
    private static String [] KS_PRICE, YLH_PRICE ,CSJ_PRICE,GM_PRICE,TOPON_PRICE;
    private static String [] GM_GID ,TOPON_GID;
    private static String [] GM_ISBD ,TOPON_ISBD;
    /**
     * Index of the current placement inside each network's arrays; loadFailure advances it and
     * wraps it to zero.
     */
    private static int [] CUR_PID= {0,0,0,0,0};
    /**
     * Set by VideoloadSuccess and cleared as soon as PlayJiLiVideo shows that network, so true
     * means an ad is loaded and not yet used.
     */
    private static boolean [] bLoadSuccess = {false,false,false,false,false}; //0 快手  1 腾讯 2 GM 3 穿山甲 4 TOPON
    /**
     * Set by PlayJiLiVideo and cleared by playFinish, so only the first finish callback after each
     * play is reported and reloaded.
     */
    private static boolean bClickControl=false;
    /**
     * True for each network that has at least one config entry; set only in initServerPercentage.
     */
    private static boolean [] bVideoExist = {false,false,false,false,false};
    private static final String TAG = "VideoLoading :";
    private static Activity activity = null;
    //上次播放的广告ID
    private static int previousID = -1 ;
    //判断穿山甲是否竞价
    private static double CSJBiddingECPM = 0;
    /**
     * Last GM/CSJ bid from setVideoPrice; playFinish matches the pid against GM_PID to decide
     * whether to report this bid.
     */
    private static String CSJBiddingPID = "";
    private static String CSJRandString = "";
    //判断topon是否竞价
    private static double TOPONBiddingECPM = 0;
    private static String TOPONBiddingPID = "";
    private static String TOPONRandString = "";
    /**
     * Set by setTopOnVideoPrice; playFinish reports TOPON's price and key only when this is true.
     */
    private static boolean  bTopOnIsBid = false;

    //是否控制加载
    private static boolean CSJADControl = false;


    /**
     * LoadingVideo never requests GM, so a GM load starts only here or after a GM finish. Because
     * loadFailure advances before loading, with one GM entry CUR_PID[2] goes 0 → 1 → wraps to 0.
     */
    public static void CSJOpenLoadAD(){
        CSJADControl =true;
        loadFailure(2);
    }

    /**
     * Clears the flag only; an ad already requested is left alone, but later loadFailure(2) calls
     * stop reloading GM.
     */
    public static void CSJStopLoadAD(){
        CSJADControl =false;
    }


    /**
     * Precondition: pid, groupid, price and jingjia need at least as many '|' entries as adv, and
     * adv names must match exactly.
     */
    public static void initServerPercentage(String adv, String pid,String groupid,String price,String jingjia,final Activity mActivity) {
        activity = mActivity;
        Constants.GameLog(TAG+"加载视频信息 ---- initServerPercentage");
        String [] str;
        // The pipe is escaped because split takes a regex, and an unescaped | would split between
        // every character. For example, "KS|CSJ" gives {"KS","CSJ"}; trailing empty entries are
        // dropped.
        str = adv.split("\\|");
        video_adv = new String[str.length];
        for(int z = 0 ; z<str.length;z++){
            video_adv[z]=str[z];
        }

        str = pid.split("\\|");
        video_pid = new String[str.length];
        for(int z = 0 ; z<str.length;z++){
            video_pid[z]=str[z];
        }

        str = groupid.split("\\|");
        video_groupid = new String[str.length];
        for(int z = 0 ; z<str.length;z++){
            video_groupid[z]=str[z];
        }

        str = price.split("\\|");
        video_price = new String[str.length];
        for(int z = 0 ; z<str.length;z++){
            video_price[z]=str[z];
        }

        str = jingjia.split("\\|");
        video_ISBD = new String[str.length];
        for(int z = 0 ; z<str.length;z++){
            video_ISBD[z]=str[z];
        }

        // First pass counts entries per network index. For example, adv "KS|CSJ|KS" gives num =
        // {2,0,0,1,0}, so KS arrays get two slots and CSJ arrays get one. Unknown names are not
        // counted.
        int [] num = {0,0,0,0,0};
        for(int q =0 ;q<video_adv.length ;q++){
            if(video_adv[q].equals("YLH")){
                num[1]+=1;
            }else if(video_adv[q].equals("CSJ")){
                num[3]+=1;
            }else if(video_adv[q].equals("KS")){
                num[0]+=1;
            }else if(video_adv[q].equals("GM")){
                num[2]+=1;
            }else if(video_adv[q].equals("TOPON")){
                num[4]+=1;
            }

        }

        // Arrays are sized by the count and created only when it is positive, so any method
        // indexing a network's arrays needs that network present.
        if(num[1]>0){
            bVideoExist[1]=true;
            YLH_PID = new String[num[1]];
            YLH_PRICE = new String[num[1]];
        }
        if(num[3]>0){
            bVideoExist[3]=true;
            CSJ_PID = new String[num[3]];
            CSJ_PRICE = new String[num[3]];
        }

        if(num[0]>0){
            bVideoExist[0]=true;
            KS_PID = new String[num[0]];
            KS_PRICE = new String[num[0]];
        }

        if(num[2]>0){
            bVideoExist[2]=true;
            GM_PID = new String[num[2]];
            GM_GID = new String[num[2]];
            GM_PRICE = new String[num[2]];
            GM_ISBD = new String[num[2]];

        }
        if(num[4]>0){
            bVideoExist[4]=true;
            TOPON_PID = new String[num[4]];
            TOPON_GID = new String[num[4]];
            TOPON_PRICE = new String[num[4]];
            TOPON_ISBD = new String[num[4]];

        }

        //init
        for(int w =0 ;w<num.length;w++){
            // The counts are reset so the second pass can reuse them as write cursors per network.
            num[w]=0;
        }
        // Second pass fills the per-network arrays in config order, so slot k of KS_PID, KS_PRICE
        // and so on all come from the same config entry. The four other strings must have at least
        // as many '|' entries as adv, or this loop indexes past their end.
        for(int q =0 ;q<video_adv.length ;q++){
            switch (video_adv[q]){
                case "YLH":
                    YLH_PID[num[1]] = video_pid[q];
                    YLH_PRICE[num[1]] = video_price[q];
                    num[1]+=1;
                    break;
                case "CSJ":
                    CSJ_PID[num[3]] = video_pid[q];
                    CSJ_PRICE[num[3]] = video_price[q];
                    num[3]+=1;
                    break;
                case "KS":
                    KS_PID[num[0]] = video_pid[q];
                    KS_PRICE[num[0]] = video_price[q];
                    num[0]+=1;
                    break;
                case "GM":
                    // For GM and TOPON the pid entry goes into the GID array and the groupid entry
                    // into the PID array, and the configured price is replaced by "0".
                    GM_GID[num[2]] = video_pid[q];
                    GM_PID[num[2]] = video_groupid[q];
                    GM_PRICE[num[2]] = "0";
                    GM_ISBD[num[2]] = video_ISBD[q];
                    num[2]+=1;
                    break;
                case "TOPON":
                    TOPON_GID[num[4]] = video_pid[q];
                    TOPON_PID[num[4]] = video_groupid[q];
                    TOPON_PRICE[num[4]] = "0";
                    TOPON_ISBD[num[4]] = video_ISBD[q];
                    num[4]+=1;
                    break;


            }
        }


        //初始化广告
        KSJiLiActivty.onCreate(mActivity);
        // The wrappers get the activity here, before LoadingVideo requests their first ads below.
        GroMoreActivty.onCreate(mActivity);
        GDTJiLiActivty.onCreate(mActivity);
        CSJJiliActivty.onCreate(mActivity);
        TopOnJiLiActivty.onCreate(mActivity);
        CSJInsertActivty.creator(mActivity);
        CSJInsertActivty.loadQuanPingAd();


        Constants.GameLog(TAG+"加载视频信息 ---- 完成");
        //加载
        LoadingVideo();

    }

    /**
     * Moves network ID to its next placement with wraparound and requests it. For example, KS_PID
     * length 3 and CUR_PID[0]=2 give 3, which wraps to 0, so KS_PID[0] loads. IDs 0, 1, 3 and 4
     * read their arrays without checking bVideoExist, so callers pass only configured networks.
     */
    public static void loadFailure(int ID){
        String []adv = {"快手","优量汇","GM","穿山甲","TopOn"};
        Constants.GameLog(TAG+"失败了重新加载---------------->"+adv[ID]);
        switch (ID){
            case 0:
                CUR_PID[0] =CUR_PID[0]+1;
                if(CUR_PID[0]>=KS_PID.length)CUR_PID[0]=0;
                KSJiLiActivty.loadJiLiAd(KS_PID[CUR_PID[0]]);
                break;
            case 1:
                CUR_PID[1] =CUR_PID[1]+1;
                if(CUR_PID[1]>=YLH_PID.length)CUR_PID[1]=0;
                GDTJiLiActivty.loadJiLiAd(YLH_PID[CUR_PID[1]]);
                break;
            case 2:
                // GM reloads only if configured and CSJADControl is on; otherwise it returns with
                // no request.
                if(!bVideoExist[2])break;
                if(CSJADControl){
                    CUR_PID[2] =CUR_PID[2]+1;
                    if(CUR_PID[2]>=GM_PID.length)CUR_PID[2]=0;
                    GroMoreActivty.loadJiLiAd(GM_GID[CUR_PID[2]],GM_PID[CUR_PID[2]]);
                }
                break;
            case 3:
                CUR_PID[3] =CUR_PID[3]+1;
                if(CUR_PID[3]>=CSJ_PID.length)CUR_PID[3]=0;
                CSJJiliActivty.loadJiLiAd(CSJ_PID[CUR_PID[3]]);
                break;
            case 4:
                // TOPON keeps its current index and calls loadJiLiAd1, not loadJiLiAd, so it
                // retries the same GID.
                TopOnJiLiActivty.loadJiLiAd1(TOPON_GID[CUR_PID[4]]);
                break;
        }

    }

       // 0 快手  1 腾讯  2 GM  3 穿山甲   4 TOPON
    public static void LoadingVideo(){
        // First requests at each network's current index; GM (index 2) is left to CSJOpenLoadAD.
        if(bVideoExist[0]) KSJiLiActivty.loadJiLiAd(KS_PID[CUR_PID[0]]);
        if(bVideoExist[1]) GDTJiLiActivty.loadJiLiAd(YLH_PID[CUR_PID[1]]);
        if(bVideoExist[3]) CSJJiliActivty.loadJiLiAd(CSJ_PID[CUR_PID[3]]);
        if(bVideoExist[4]) TopOnJiLiActivty.loadJiLiAd(TOPON_GID[CUR_PID[4]]);
    }

    /**
     * The ID indexes a five-name array, so a value outside 0..4 throws before any flag is set.
     */
    public static void VideoloadSuccess(int ID){
        String []adv = {"快手","优量汇","GM","穿山甲","TOPON"};
        Constants.GameLog(TAG+adv[ID]+"加载成功");
        bLoadSuccess[ID] = true;
    }


    /**
     * Counts ready networks and returns -1 if none. With two or more, it returns the lowest ready
     * index other than previousID, so repeated plays alternate. For example, ready {0,2} with
     * previousID 0 returns 2. With exactly one, it returns that one even if it just played.
     */
    public static  int getPlayID(){
        int temp = 0;
        for(int x = 0; x<bLoadSuccess.length;x++){
            if(bLoadSuccess[x] ){
                temp++;
            }
        }
        //没有一个成功
        if(temp == 0){
            return -1;
        }
        //不止一个
        if(temp > 1) {
            for(int x = 0; x<bLoadSuccess.length;x++){
                if(bLoadSuccess[x]&&x!=previousID ){
                    return x;
                }
            }

        }

        //都没有有，返回有的那方的
        for(int x = 0; x<bLoadSuccess.length;x++){
            if(bLoadSuccess[x] ){
                return x;
            }
        }
        return -1;
    }


    public static void PlayJiLiVideo(){

        // The ready flag is cleared right after playJili, so this network can't be picked again
        // until its next load success.
        int id = getPlayID();
        if(id !=-1) {
            bClickControl = true;
            switch (id){
                case 0:
                    KSJiLiActivty.playJili();
                    bLoadSuccess[id] =false;
                    break;
                case 1:
                    GDTJiLiActivty.playJili();
                    bLoadSuccess[id] =false;
                    break;
                case 2:
                    GroMoreActivty.playJili();
                    bLoadSuccess[id] =false;
                    break;
                case 3:
                    CSJJiliActivty.playJili();
                    bLoadSuccess[id] =false;
                    break;
                case 4:
                    TopOnJiLiActivty.playJili();
                    bLoadSuccess[id] =false;
                    break;
            }
            // Recorded so the next getPlayID prefers a different network.
            previousID =id;
        }
        else{
            // With nothing loaded the game is told of the failure and no play state changes.
            AppActivity.VideoFailure();
        }

    }

    /**
     * Works out the price and key to report for the ad that just ended. Only GM (2) and TOPON (4)
     * can report a nonzero price; all other IDs report 0 and "". It then reloads the same network.
     */
    public static void playFinish(int adID){

        if(bClickControl){
            bClickControl = false;
            double price = 0;
            String randString="";
            // GM counts as bidding only when the last bid pid appears in GM_PID and that slot's
            // jingjia entry is exactly "1". For example, CSJBiddingPID equal to GM_PID[1] with
            // GM_ISBD[1] "1" reports CSJBiddingECPM.
            if(adID ==2){
                int temp=-1;
                Constants.GameLog("此广告是 "+GM_GID.toString());
                for(int i=0;i<GM_PID.length;i++){
                    if( GM_PID[i].equals(CSJBiddingPID)) {
                        temp = i;
                        break;
                    }
                }
                Constants.GameLog("此广告是 index"+temp);

                if (temp ==-1)
                {
                    Constants.GameLog("此广告是一条普通广告");
                    randString="";
                    price =0;
                }
                else if(GM_ISBD[temp].equals("1")) {
                    Constants.GameLog("此广告是bidding");
                    randString = CSJRandString;
                    price = CSJBiddingECPM;
                }
                else{
                    Constants.GameLog("此广告是一条普通广告");
                    randString = "";
                    price =0;
                }
            }
            else if(adID ==4){
                // TOPON's report depends only on the isBid flag from its last setTopOnVideoPrice,
                // not on any pid match.
                if(bTopOnIsBid){
                    randString = TOPONRandString;
                    price = TOPONBiddingECPM;
                }
                else{
                    randString="";
                    price =0;
                }
            }

            // Reporting comes before reloading; loadFailure then advances the placement index,
            // except for TOPON, and requests a new ad.
            AppActivity.CallbackCocos(price,randString);
            loadFailure(adID);

        }

    }


    public static void InitGMVideoMsg(){
        // Clears the last GM bid so a later finish with no new bid finds no pid match and reports
        // 0.
        CSJBiddingECPM = 0;
        CSJRandString="";
        CSJBiddingPID = "";
    }
    //穿山甲竞价回调
    public static void setVideoPrice(double CPM,String pid,String key){
        // Overwrites the previous bid; only the latest one is considered by playFinish.
        CSJBiddingECPM = CPM;
        CSJRandString=key;
        CSJBiddingPID = pid;
        if (Constants.bGameDebug){
            Toast.makeText(activity, "价值 =["+CPM+"] pid =["+pid+"]", Toast.LENGTH_LONG).show();
        }
    }


    public static void setTopOnVideoPrice(double CPM,String pid,boolean isBid){
        // The CPM is stored ×100, so 1.5 is kept and reported as 150.0.
        TOPONBiddingECPM = CPM * 100;
        TOPONBiddingPID = pid;
        bTopOnIsBid = isBid;
        // Shows the stored values as a toast, in debug builds only.
        ShowTopOnVideoMsg();
    }

    public static void InitTopOnVideoMsg(){
        // Resets TOPON bid state, so until the next setTopOnVideoPrice a TOPON finish reports 0
        // and "".
        TOPONBiddingECPM = 0;
        TOPONRandString="";
        TOPONBiddingPID = "";
        bTopOnIsBid=false;
    }

    public static void setTOPONRandString(String randSring){
        // The key arrives separately from the price and is reported only while bTopOnIsBid is
        // true.
        TOPONRandString = randSring;
    }

    public static void ShowTopOnVideoMsg(){
        String bid = bTopOnIsBid?"是":"否";
        if (Constants.bGameDebug) {
            Toast.makeText(activity, "价值 =[" + (TOPONBiddingECPM) + "] pid =[" + TOPONBiddingPID +"] bid = ["+bid+"]", Toast.LENGTH_LONG).show();
        }

    }



    /**
     * Parses the configured price of the network's current placement. A non-integer entry throws
     * NumberFormatException. GM always yields 0 because its prices are stored as "0", and TOPON
     * returns 0 directly.
     */
    public static int getTypePrice(int adID){
        // 0 快手  1 腾讯  2 GM  3 穿山甲   4 TOPON
        int PRICE =0;
        switch (adID){
            case 0:
                PRICE = Integer.parseInt(KS_PRICE[CUR_PID[adID]]);
                break;
            case 1:
                PRICE = Integer.parseInt(YLH_PRICE[CUR_PID[adID]]);
                break;
            case 2:
                PRICE =  Integer.parseInt(GM_PRICE[CUR_PID[adID]]);
                break;
            case 3:
                PRICE =  Integer.parseInt(CSJ_PRICE[CUR_PID[adID]]);
                break;
            case 4:
                // 该广告无价格数据  竞价回传金额
                PRICE =  0;
                break;
        }

        return PRICE;

    }


    /**
     * Returns the current placement for IDs 0–3; for GM this is the groupid column. Any other ID,
     * including TOPON, gives "".
     */
    public static String getCurPID(int adID){
        // 0 快手  1 腾讯  2 GM  3 穿山甲   4 TOPON
        String pid = "";
        switch (adID){
            case 0:
                pid = KS_PID[CUR_PID[adID]];
                break;
            case 1:
                pid = YLH_PID[CUR_PID[adID]];
                break;
            case 2:
                pid =  GM_PID[CUR_PID[adID]];
                break;
            case 3:
                pid =  CSJ_PID[CUR_PID[adID]];
                break;
        }
        return pid;
    }




    /**
     * Returns the ready network with the highest configured price, or -1 if none is ready. For
     * example, KS ready at "30" and CSJ ready at "50" returns 3.
     */
    public static int getPrice(){
        Constants.GameLog(TAG+"获取广告价值-----");
        String [] name = {"快手","优量汇","GM","穿山甲","TOPON"};
        int ID = -1;
        int PRICE =0;

        for(int x = 0; x<bLoadSuccess.length;x++){
            if(bLoadSuccess[x]){
                int temp = getTypePrice(x);

                if(ID ==-1) {
                    ID = x;
                    PRICE = temp;
                }
                else if(PRICE<temp) {
                    ID = x;
                    PRICE = temp;
                }
                Constants.GameLog(TAG+ "播放的视频是["+name[x]+ "] 价值 = 【"+temp+"】");
            }
        }

        // The debug toast is shown only when the winner has a configured price, which excludes GM
        // and TOPON.
        if(ID!=-1&& Constants.bGameDebug && ID!=2 && ID!=4)
        {
            String message = "最终播放 ->> "+name[ID]+" 配置价值 = "+PRICE;
            Constants.GameLog(message);
            if (Constants.bGameDebug)
                Toast.makeText(activity, message+" pid ="+getCurPID(ID), Toast.LENGTH_LONG).show();
        }
        return ID;
    }


}
