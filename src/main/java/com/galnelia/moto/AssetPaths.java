/*
 * Holds the relative asset paths as public static String arrays, grouped by folder, with no
 * methods. Paths under data/ are shared files such as font sheets, digit strips and plain
 * backgrounds. Paths under SOU/MenuSOU/ are split by UI screen folder. Paths under SOU/ModelSOU/,
 * which the banner marks as model files, cover the Scenes, Cars, Man, Motos and SelectMoto
 * folders. Nothing here reads or loads a file; the class only names files, so each entry must
 * match its folder, file name, letter case and .png or .jpg extension exactly.
 */
package com.galnelia.moto;

/**
 * Declared final, with no instance state, so it only serves as a holder for its static lists. The
 * final modifier on each array fixes only the reference: an element assigned elsewhere would
 * change the path that every reader sees. The same file name can appear in two folders, such as
 * shuzi_03.png in data/number and in the panel folder, or b_start_a.png in tutorial and
 * selectMoto. These are separate entries with separate full paths. A trailing comma after the last
 * element, as in menuImages, adds no element, so that array holds nine entries.
 */
public final class AssetPaths {

	/**
	 * Data files list for loading 游戏预加载图片
	 */
	public static final String[] dataFiles = {
		"data/black.jpg",
        "data/Arial_Regular.png",
        "data/enter_sansman.png",
        "data/car_name.png",
        "data/number/boost_num.png",
        "data/number/score_num.png",
        "data/number/shuzi_03.png",
        "data/number/chart_rank_num.png",
        "data/number/chart_score_num.png",
        "data/number/shuzi_01.png",
        "data/store_coin.png",
        "data/white.jpg",
        "data/slide_fg.png",
        "data/store_price.png",
        "data/slide_bg.png",
        "data/Arial_Italic.png"
	    };
	/**
	 * Menu images list for loading 菜单图片
	 */
	public static final String[] menuImages = {
		"SOU/MenuSOU/menus/play_b.png",
		"SOU/MenuSOU/menus/cover_bg.jpg",
		"SOU/MenuSOU/menus/rate_press.png",
		"SOU/MenuSOU/menus/music_02.png",
		"SOU/MenuSOU/menus/share_press.png",
		"SOU/MenuSOU/menus/play_a.png",
		"SOU/MenuSOU/menus/share.png",
		"SOU/MenuSOU/menus/music_01.png",
		"SOU/MenuSOU/menus/rate.png",
	};

	/**
	 * Panel images list for loading 游戏界面
	 */
	public static final String[] panelImages = {
		"SOU/MenuSOU/panel/L7.png",
		"SOU/MenuSOU/panel/L3.png",
		"SOU/MenuSOU/panel/ha02.png",
		"SOU/MenuSOU/panel/boost.png",
		"SOU/MenuSOU/panel/L5.png",
		"SOU/MenuSOU/panel/pause_a.png",
		"SOU/MenuSOU/panel/biaopan_bg.png",
		"SOU/MenuSOU/panel/warning_64_32.png",
		"SOU/MenuSOU/panel/face_bg.png",
		"SOU/MenuSOU/panel/face_normal.png",
		"SOU/MenuSOU/panel/little_boosts.png",
		"SOU/MenuSOU/panel/ha01.png",
		"SOU/MenuSOU/panel/shuzi_03.png",
		"SOU/MenuSOU/panel/pause/resume_b.png",
		"SOU/MenuSOU/panel/pause/menu2_a.png",
		"SOU/MenuSOU/panel/pause/pause_bg.png",
		"SOU/MenuSOU/panel/pause/resume_a.png",
		"SOU/MenuSOU/panel/pause/menu2_b.png",
		"SOU/MenuSOU/panel/pause/retry_b.png",
		"SOU/MenuSOU/panel/pause/retry_a.png",
		"SOU/MenuSOU/panel/L2.png",
		"SOU/MenuSOU/panel/L6.png",
		"SOU/MenuSOU/panel/newhighscore.png",
		"SOU/MenuSOU/panel/scores.png",
		"SOU/MenuSOU/panel/ha03.png",
		"SOU/MenuSOU/panel/L4.png",
		"SOU/MenuSOU/panel/background.png",
		"SOU/MenuSOU/panel/face_panic.png",
		"SOU/MenuSOU/panel/L_light.png",
		"SOU/MenuSOU/panel/pause_b.png",
		"SOU/MenuSOU/panel/shuzi_01.png",
		"SOU/MenuSOU/panel/face_smile.png",
		"SOU/MenuSOU/panel/pointer.png",
		"SOU/MenuSOU/panel/boost_bg.png",
		"SOU/MenuSOU/panel/speeding_up.png",
	};
	
	/**
	 * GameOver images list for loading gameover 界面
	 */
	public static final String[] gameOverImages = {
		"SOU/MenuSOU/gameover/gameover_bg.png",
		"SOU/MenuSOU/gameover/btn_continue_press.png",
		"SOU/MenuSOU/gameover/btn_continue_normal.png",
		"SOU/MenuSOU/gameover/gameovershuzi.png",
		"SOU/MenuSOU/gameover/btn_later.png",
		"SOU/MenuSOU/gameover/btn_rate.png"
	};
	
	/**
	 * Tutorial images list for loading 教程
	 */
	public static final String[] tutorialImages = {
		"SOU/MenuSOU/tutorial/b_start_a.png",
		"SOU/MenuSOU/tutorial/help_2.png",
		"SOU/MenuSOU/tutorial/help_3.png",
		"SOU/MenuSOU/tutorial/help_1_touch.png",
		"SOU/MenuSOU/tutorial/help_1.png",
		"SOU/MenuSOU/tutorial/phone_new.png",
		"SOU/MenuSOU/tutorial/b_start_b.png",
		"SOU/MenuSOU/tutorial/help3_bg.png",
		"SOU/MenuSOU/tutorial/line.png",
		"SOU/MenuSOU/tutorial/help_1_pointer.png",
	};

	/**
	 * SelectMoto  images list for loading 赛车选择界面
	 */
	public static final String[] selectMotoImages = {
		"SOU/MenuSOU/selectMoto/boost_coin_bg.png",
		"SOU/MenuSOU/selectMoto/btn_boosts_press.png",
		"SOU/MenuSOU/selectMoto/1-2.png",
		"SOU/MenuSOU/selectMoto/bottom_blackbg.png",
		"SOU/MenuSOU/selectMoto/b_you.png",
		"SOU/MenuSOU/selectMoto/b_start_a.png",
		"SOU/MenuSOU/selectMoto/btn_unlock.png",
		"SOU/MenuSOU/selectMoto/value_bg.png",
		"SOU/MenuSOU/selectMoto/back_b.png",
		"SOU/MenuSOU/selectMoto/btn_recharge_press.png",
		"SOU/MenuSOU/selectMoto/btn_recharge_normal.png",
		"SOU/MenuSOU/selectMoto/3information_line.png",
		"SOU/MenuSOU/selectMoto/btn_boosts_normal.png",
		"SOU/MenuSOU/selectMoto/select.png",
		"SOU/MenuSOU/selectMoto/icon_crystal.png",
		"SOU/MenuSOU/selectMoto/b_start_hui.png",
		"SOU/MenuSOU/selectMoto/back_a.png",
		"SOU/MenuSOU/selectMoto/b_start_b.png",
		"SOU/MenuSOU/selectMoto/icon_tili_full.png",
		"SOU/MenuSOU/selectMoto/btn_yes.png",
		"SOU/MenuSOU/selectMoto/b_zuo.png",
		"SOU/MenuSOU/selectMoto/icon_tili_half.png",
		"SOU/MenuSOU/selectMoto/Bombboxbg.png",
		"SOU/MenuSOU/selectMoto/icon_tili_empty.png",
		"SOU/MenuSOU/selectMoto/btn_no.png",
		"SOU/MenuSOU/selectMoto/icon_coin.png",
	};

	

	/**
	 * Store images list for loading 商城
	 */
	public static final String[] storeImages = {
		"SOU/MenuSOU/store/btn_buy_normal.png",
		"SOU/MenuSOU/store/btn_go_normal.png",
		"SOU/MenuSOU/store/freecoins.png",
		"SOU/MenuSOU/store/Theboothbar.png",
		"SOU/MenuSOU/store/store_icon_tili.png",
		"SOU/MenuSOU/store/store_icon_moshi.png",
		"SOU/MenuSOU/store/tab_press.png",
		"SOU/MenuSOU/store/tab_normal.png",
		"SOU/MenuSOU/store/store_icon_coin.png",
		"SOU/MenuSOU/store/title_store.png",
		"SOU/MenuSOU/store/btn_go_press.png",
		"SOU/MenuSOU/store/btn_buy_press.png"
	};
	
	/**
	 * Files for the weekly chart screen, 19 entries with a trailing comma that adds none. Most
	 * buttons come as a normal and press pair, for example btn_close_normal.png and
	 * btn_close_press.png, or btnblue_normal.png and btnblue_press.png. The pairs are not listed
	 * next to each other, and rank_1 to rank_3 are scattered through the list. Order here is only
	 * declaration order; this class neither sorts nor indexes the list, so grouping related files
	 * is up to whoever edits it.
	 */
	public static final String[] weeklyChartImages = {
		"SOU/MenuSOU/weeklychart/btn_close_normal.png",
		"SOU/MenuSOU/weeklychart/btn_close_press.png",
		"SOU/MenuSOU/weeklychart/btn_bigfb_normal.png",
		"SOU/MenuSOU/weeklychart/weeklychart_bg.png",
		"SOU/MenuSOU/weeklychart/title_wc.png",
		"SOU/MenuSOU/weeklychart/btn_smallfb_normal.png",
		"SOU/MenuSOU/weeklychart/rank_1.png",
		"SOU/MenuSOU/weeklychart/avator_guest.png",
		"SOU/MenuSOU/weeklychart/btnblue_press.png",
		"SOU/MenuSOU/weeklychart/btnfont_retry.png",
		"SOU/MenuSOU/weeklychart/rankingshuzi.png",
		"SOU/MenuSOU/weeklychart/btnblue_normal.png",
		"SOU/MenuSOU/weeklychart/promptloginfb.png",
		"SOU/MenuSOU/weeklychart/rank_2.png",
		"SOU/MenuSOU/weeklychart/bar.png",
		"SOU/MenuSOU/weeklychart/rank_3.png",
		"SOU/MenuSOU/weeklychart/btn_bigfb_press.png",
		"SOU/MenuSOU/weeklychart/btn_smallfb_press.png",
		"SOU/MenuSOU/weeklychart/btnfont_share.png",
	};

	// ////////////////////////////////////////////////////////////////////////////
	//
	// T H R E E D   M O D E L S F I L E S
	//
	// ////////////////////////////////////////////////////////////////////////////

	
	/**
	 * Scene images list for loading  地形
	 */
	public static final String[] sceneImages = {
		"SOU/ModelSOU/Scenes/dengxiang.jpg",
		 "SOU/ModelSOU/Scenes/shandi_shachehen.png",
		 "SOU/ModelSOU/Scenes/haishui.jpg",
		 "SOU/ModelSOU/Scenes/xiaozhen_dimian.jpg",
		 "SOU/ModelSOU/Scenes/xuedi_shachehen.png",
		 "SOU/ModelSOU/Scenes/songshulin.png",
		 "SOU/ModelSOU/Scenes/fengshugan.jpg",
		 "SOU/ModelSOU/Scenes/xiaozhen_lumian.jpg",
		 "SOU/ModelSOU/Scenes/diaoqiqo_xiugai.jpg",
		 "SOU/ModelSOU/Scenes/fengshutouying-shachehen.png",
		 "SOU/ModelSOU/Scenes/qiangzhuan.jpg",
		 "SOU/ModelSOU/Scenes/shandi1.jpg",
		 "SOU/ModelSOU/Scenes/yangguang.png",
		 "SOU/ModelSOU/Scenes/shandi_paodao.jpg",
		 "SOU/ModelSOU/Scenes/suidao_lumian.jpg",
		 "SOU/ModelSOU/Scenes/shandi_cao.png",
		 "SOU/ModelSOU/Scenes/xuedi.jpg",
		 "SOU/ModelSOU/Scenes/shamo.jpg",
		 "SOU/ModelSOU/Scenes/qita.jpg",
		 "SOU/ModelSOU/Scenes/songshu2.png",
		 "SOU/ModelSOU/Scenes/langan.png",
		 "SOU/ModelSOU/Scenes/fengshuye.png",
		 "SOU/ModelSOU/Scenes/shitou.jpg",
		 "SOU/ModelSOU/Scenes/diaoqiao_shidun.jpg",
		 "SOU/ModelSOU/Scenes/xiaozhen_touying.png",
		 "SOU/ModelSOU/Scenes/suidao_dizhuan.jpg",
		 "SOU/ModelSOU/Scenes/shukeng.jpg",
		 "SOU/ModelSOU/Scenes/suidao_dutou.jpg",
		 "SOU/ModelSOU/Scenes/suidao.jpg",
		 "SOU/ModelSOU/Scenes/diaoqiao.png",
		 "SOU/ModelSOU/Scenes/shamotouying-shachehen.png",
		 "SOU/ModelSOU/Scenes/shu.png",
		 "SOU/ModelSOU/Scenes/loufang_01.jpg",
		 "SOU/ModelSOU/Scenes/shamo_zhiwu.png",
		 "SOU/ModelSOU/Scenes/suidao_lumian-guodu.png",
		 "SOU/ModelSOU/Scenes/shandi_kushu.png",
		 "SOU/ModelSOU/Scenes/suidao_dutou2.jpg",
		 "SOU/ModelSOU/Scenes/songshu1.png",
		 "SOU/ModelSOU/Scenes/wa.jpg",
		 "SOU/ModelSOU/Scenes/shamo_paodao.jpg",
		 "SOU/ModelSOU/Scenes/st.jpg",
		 "SOU/ModelSOU/Scenes/diaoqiao_touying-shachehen.png",
		 "SOU/ModelSOU/Scenes/haishui_shang.png",
		 "SOU/ModelSOU/Scenes/xiaozhen_dizhuan.jpg",
		 "SOU/ModelSOU/Scenes/fengshu_dimian.jpg",
	};
	
	/**
	 * Car images list for loading 汽车
	 */
	public static final String[] carImages = {
		"SOU/ModelSOU/Cars/qicheyingzi.png",
		"SOU/ModelSOU/Cars/TAXI.jpg",
		"SOU/ModelSOU/Cars/sanxiangche_taxi.jpg",
		"SOU/ModelSOU/Cars/Pickup_qing.jpg",
		"SOU/ModelSOU/Cars/wood.jpg",
		"SOU/ModelSOU/Cars/sanxiangche_bai.jpg",
		"SOU/ModelSOU/Cars/suv_lv.jpg",
		"SOU/ModelSOU/Cars/suv_zi.jpg",
		"SOU/ModelSOU/Cars/suv_lan.jpg",
		"SOU/ModelSOU/Cars/chedeng_hong.png",
		"SOU/ModelSOU/Cars/Pickup_huang.jpg",
		"SOU/ModelSOU/Cars/sanxiangche_paochei.jpg",
		"SOU/ModelSOU/Cars/Pickup_cheng.jpg",
		"SOU/ModelSOU/Cars/weiyi.jpg",
		"SOU/ModelSOU/Cars/chedeng_huang.png"
	};
	
	/**
	 * Man images list for loading 车手
	 */
	public static final String[] manImages = {
		"SOU/ModelSOU/Man/girl.jpg" 
	};

    /**
     * Motorcycle model images  摩托车模型材质
     */
    public static final String[] motoImages = {
		"SOU/ModelSOU/Motos/zisehuoyan01.png",
		"SOU/ModelSOU/Motos/huoyan_02.png",
		"SOU/ModelSOU/Motos/moto_yingzi.png",
		"SOU/ModelSOU/Motos/lansehuoyan02.png",
		"SOU/ModelSOU/Motos/moto06.jpg",
		"SOU/ModelSOU/Motos/moto05.jpg",
		"SOU/ModelSOU/Motos/lansehuoyan01.png",
		"SOU/ModelSOU/Motos/moto03.jpg",
		"SOU/ModelSOU/Motos/moto04.jpg",
		"SOU/ModelSOU/Motos/zisehuoyan02.png",
		"SOU/ModelSOU/Motos/qiliu.png",
		"SOU/ModelSOU/Motos/moto01.jpg",
		"SOU/ModelSOU/Motos/huoyan_03.png",
		"SOU/ModelSOU/Motos/huoyan_01.png",
		"SOU/ModelSOU/Motos/moto02.jpg"
	 };
    
    /**
     * A one-element array rather than a plain String, so it has the same String[] type as every
     * other list here and fits wherever a list is expected. Its folder, SOU/ModelSOU/SelectMoto,
     * differs in parent folder and in letter case from SOU/MenuSOU/selectMoto used by
     * selectMotoImages. On a case-sensitive file system these are different paths, so each
     * spelling must stay as written.
     */
    public static final String[] selectMotoBackground = {
		"SOU/ModelSOU/SelectMoto/xuanche_jianbian.jpg"
    };
}
