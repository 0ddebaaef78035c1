/*
 * Translates English game UI strings into Chinese display text and offers a helper for showing
 * short toast messages. getText is the main entry: it handles a few exact strings that carry
 * sprite markup, strips formatting from the rest, sends any text with a digit to replaceHasNumber,
 * and otherwise maps whole strings through a long exact-match chain. replaceHasNumber splits a
 * string into its digits and its digit-free remainder and uses that remainder to pick a template.
 * isCNChar and removeEn are standalone checks built on the same letter pattern. The only shared
 * state is a pair of static fields that the shown methods never touch.
 */
package com.game.ch;

import android.widget.Toast;

import com.game.start.GameActivity;
import com.game.start.Logger;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CH {

/**
 * Runs two passes in order: tags like "<b>" are removed first, then every character matched by the
 * letter class is deleted. For example, "<i>Hi 5</i>" becomes "Hi 5" and then " 5".
 */
public static String removeEn(String txt){
    return txt.replaceAll("</?[^>]+>", "").replaceAll("[a-zA-Z-$]", "");
} 

/**
 * Returns true in two cases: the letter pattern finds nothing, or at least one character falls in
 * a CJK block. So "" and "123" give true because no letter is found, "abc中" gives true through the
 * CJK scan, and "abc" gives false.
 */
public static boolean isCNChar(String content){
    	Pattern pattern = Pattern.compile("[a-zA-Z-$]");
    	Matcher m = pattern.matcher(content);
    	boolean result=!m.find();//未找到英文字母.
    	if(result)return result;
    	return checkStringContainChinese(content);
    }
    
    /**
     * Scans one char at a time and stops at the first CJK hit, so the cost is only as high as the
     * position of the first match.
     */
    private static boolean checkStringContainChinese(String content){
    	char[] contentChar=content.toCharArray();
    	for(int i=0;i<contentChar.length;i++){
    		if(checkCharContainChinese(contentChar[i]))return true;
    	}
        return false;
    }
    /**
     * Classifies a single UTF-16 char by its Unicode block and accepts only the six CJK blocks
     * listed.
     */
    private static boolean checkCharContainChinese(char content){
    	UnicodeBlock block = UnicodeBlock.of(content);
        return (UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == block ||
                UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == block||
                UnicodeBlock.CJK_COMPATIBILITY_FORMS == block||
                UnicodeBlock.CJK_RADICALS_SUPPLEMENT == block||
                UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == block||
                UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == block);
    }
    
	/**
	 * Returns a string in every path, falling back to the cleaned input when nothing matches. A
	 * null txt survives the logging and equals checks but throws NullPointerException at the
	 * contains call below.
	 */
	public static String getText(String txt) {
		Logger.log("GameApp " + txt);
		// These exact strings are compared before any stripping, so their spacing and markup must
		// match character for character.
		if ("<size=100%><sprite=0></size>YES".equals(txt)) {
			return "<size=100%><sprite=0></size>确定";
		}

		if ("<size=100%> <sprite=0> </size> accept".equals(txt)) {
			return "<size=100%> <sprite=0> </size> 接受";
		}

		if ("Get 5000 <size=100%><sprite=0></size> immediately?".equals(txt)) {
			return "立即获得5000<size=100%><sprite=0></size>";
		}

		if ("Get 20 <size=100%><sprite=0></size> immediately?".equals(txt)) {
			return "立即获得20<size=100%><sprite=0></size>";
		}
		// Any other text that still carries the sprite tag is passed back unchanged, so tags in it
		// are never stripped or translated.
		if (txt.contains("<size=100%><sprite=0></size>")) {
			return txt;
		}
		if ("1200 <size=100%><sprite=0></size>".equals(txt)) {
			return txt;
		}
		// Normalises the text before lookup. It removes '$', HTML-like tags and newlines, turns
		// each tab into a space, and then deletes every run of four spaces. For example,
		// "<b>Claim</b>\n" becomes "Claim" and then "领取" in the chain below.
		txt = txt.replace("$", "").replaceAll("</?[^>]+>", "")
				.replaceAll("\n", "").replaceAll("\t", " ")
				.replaceAll("    ", "");

		// 含有数字
		if (isNumber(txt)) {
			// Any text containing a digit returns here, so the later "GET IT" substring
			// replacement never runs for numeric strings.
			return replaceHasNumber(txt);
		}

		// Lookups are exact and case-sensitive, which is why some branches accept two spellings
		// such as "Knife" and "KNIFE". Text with no match keeps its cleaned English form.
		if ("Daily mission".equals(txt)) {
			txt = "每日任务";
		} else if ("claim".equals(txt) || "Claim".equals(txt)) {
			txt = "领取";
		} else if ("Daily reward".equals(txt)) {
			txt = "每日奖励";
		} else if ("sound".equals(txt)) {
			txt = "音效";
		} else if ("Selected".equals(txt)) {
			txt = "已选择";
		} else if ("Equipped".equals(txt)) {
			txt = "已装备";
		} else if ("music".equals(txt)) {
			txt = "音乐";
		} else if ("Character".equals(txt)) {
			txt = "角色";
		} else if ("Gem Packs".equals(txt)) {
			txt = "钻石礼包";
		} else if ("vibro".equals(txt)) {
			txt = "振动";
		} else if ("Weapons".equals(txt)) {
			txt = "武器";
		} else if ("Select".equals(txt)) {
			txt = "选择";
		} else if ("setting".equals(txt)) {
			txt = "设置";
		} else if ("Equip".equals(txt)) {
			txt = "装备";
		} else if ("NO".equals(txt)) {
			txt = "取消";
		} else if ("You're being arrested!".equals(txt)) {
			txt = "你被逮捕了！";
		} else if ("Notice".equals(txt)) {
			txt = "免费获得";
		} else if ("Time is running out!".equals(txt)) {
			txt = "时间不多了！";
		} else if ("get money and bribe your way out!".equals(txt)) {
			txt = "花费金钱寻找出路！";
		} else if ("Heal up and get a bonus weapon!".equals(txt)) {
			txt = "治愈并获得武器奖励！";
		} else if ("Special offer!".equals(txt)) {
			txt = "特惠！";
		} else if ("Passive Income".equals(txt)) {
			txt = "被动收入";
		} else if ("Get more ammo".equals(txt)) {
			txt = "获取更多弹药";
		} else if ("reset the timer and get some bonus gem!".equals(txt)) {
			txt = "重置计时器并获得宝石奖励！";
		} else if ("get a free premium mission?".equals(txt)) {
			txt = "免费领取高级任务";
		} else if ("YOU'RE DYING!".equals(txt)) {
			txt = "你快死了！";
		} else if ("Unlock all skills at once!".equals(txt)) {
			txt = "立即解锁所有技能！";
		} else if ("LOADING".equals(txt)) {
			txt = "加载中...";
		} else if ("this is a test mission description".equals(txt)) {
			txt = "新手任务";
		} else if ("game paused".equals(txt)) {
			txt = "暂停";
		} else if ("Reward".equals(txt)) {
			txt = "奖励";
		} else if ("Back".equals(txt)) {
			txt = "返回";
		} else if ("MISSION".equals(txt)) {
			txt = "任务";
		} else if ("BOOSTER PACKAGE".equals(txt)) {
			txt = "物资支援";
		} else if ("No Thanks!".equals(txt) || "no thanks".equals(txt)) {
			txt = "不，谢谢";
		} else if ("Get to designated point".equals(txt)) {
			txt = "到达指定地点";
		} else if ("accept".equals(txt)) {
			txt = "接受";
		} else if ("Meteors are falling from the sky".equals(txt)) {
			txt = "损石即将掉落";
		} else if ("Get in the vehicle".equals(txt)) {
			txt = "上车";
		} else if ("Kill all enemies".equals(txt)) {
			txt = "杀死所有敌人";
		} else if ("Get in the bank".equals(txt)) {
			txt = "进入银行";
		} else if ("Get in the escape vehicle".equals(txt)) {
			txt = "上车逃生";
		} else if ("Kill the giant".equals(txt)) {
			txt = "杀死巨人";
		} else if ("A Boss monsters is invading!".equals(txt)) {
			txt = "首领怪物正在入侵！";
		} else if ("A storm is approaching".equals(txt)) {
			txt = "暴风雨即将来临";
		} else if ("A tornado is forming".equals(txt)) {
			txt = "龙卷风正在形成";
		} else if ("Little".equals(txt)) {
			txt = "利特尔";
		} else if ("Cobra".equals(txt)) {
			txt = "眼镜蛇";
		} else if ("Mad".equals(txt)) {
			txt = "疯狂";
		} else if (" Jack".equals(txt)) {
			txt = "杰克";
		} else if ("Cosmo".equals(txt)) {
			txt = "科斯莫";
		} else if ("Mental".equals(txt)) {
			txt = "智力";
		} else if ("MUSIC".equals(txt)) {
			txt = "音乐";
		} else if ("SFX".equals(txt)) {
			txt = "音效";
		} else if ("VIBRATION".equals(txt)) {
			txt = "振动";
		} else if ("SETTINGS".equals(txt)) {
			txt = "设置";
		} else if ("BACK".equals(txt)) {
			txt = "返回";
		} else if ("Rascal".equals(txt)) {
			txt = "小流氓";
		} else if ("Stas".equals(txt)) {
			txt = "斯塔斯";
		} else if ("Midas".equals(txt)) {
			txt = "迈达斯";
		} else if ("Cujo".equals(txt)) {
			txt = "酷揪";
		} else if ("Swerve".equals(txt)) {
			txt = "伟脖";
		} else if ("Dangle".equals(txt)) {
			txt = "悬垂";
		} else if ("Desert".equals(txt)) {
			txt = "沙漠";
		} else if ("Haze".equals(txt)) {
			txt = "汉芝";
		} else if ("Digger".equals(txt)) {
			txt = "代歌";
		} else if ("Dredd".equals(txt)) {
			txt = "兑德";
		} else if ("Murmur".equals(txt)) {
			txt = "马马";
		} else if ("Nacho".equals(txt)) {
			txt = "耐瞳";
		} else if ("Trip".equals(txt)) {
			txt = "挺伊";
		} else if ("Twitch".equals(txt)) {
			txt = "汀使";
		} else if ("Nessie".equals(txt)) {
			txt = "尼斯";
		} else if ("Flakes".equals(txt)) {
			txt = "放克斯";
		} else if ("Flint".equals(txt)) {
			txt = "燧石";
		} else if ("Vortex".equals(txt)) {
			txt = "呗呗";
		} else if ("Freak".equals(txt)) {
			txt = "小龙人";
		} else if ("Washer".equals(txt)) {
			txt = "畏斯尼";
		} else if ("Glyph".equals(txt)) {
			txt = "懒夫斯";
		} else if ("Wheels".equals(txt)) {
			txt = "伟丽";
		} else if ("Osprey".equals(txt)) {
			txt = "鱼鹰";
		} else if ("Zod".equals(txt)) {
			txt = "佐德";
		} else if ("Obinna".equals(txt)) {
			txt = "奥比纳";
		} else if ("Giorgi".equals(txt)) {
			txt = "乔治";
		} else if ("Ahsen".equals(txt)) {
			txt = "阿森";
		} else if ("Lose It".equals(txt)) {
			txt = "放弃";
		} else if ("WEAPONS".equals(txt)) {
			txt = "武器";
		} else if ("Heroes".equals(txt)) {
			txt = "英雄";
		} else if ("Arena".equals(txt)) {
			txt = "竞技场";
		} else if ("CARDS".equals(txt)) {
			txt = "卡牌";
		} else if ("SHOP".equals(txt)) {
			txt = "商店";
		} else if ("GET".equals(txt)) {
			txt = "获得";
		} else if ("ComingSoon".equals(txt) || "COMING SOON".equals(txt)) {
			// The inserted newlines survive because newline stripping has already happened above.
			txt = "即将\n\n推出";
		} else if ("Unlocked".equals(txt)) {
			txt = "已解锁";
		} else if ("FIRST DROP".equals(txt)) {
			txt = "第一滴";
		} else if ("SELECT CARD TO BE REPLACED".equals(txt)) {
			txt = "选择要更换的卡牌";
		} else if ("Lvl".equals(txt)) {
			txt = "等级";
		} else if ("LOCKED".equals(txt)) {
			txt = "未解锁";
		} else if ("EXPLOSIVE".equals(txt)) {
			txt = "炸药";
		} else if ("BATTLE DECK".equals(txt)) {
			txt = "战斗甲板";
		} else if ("DAMAGE".equals(txt)) {
			txt = "攻击伤害";
		} else if ("PUSH FORCE".equals(txt)) {
			txt = "攻击推力";
		} else if ("DAMAGE RADIUS".equals(txt)) {
			txt = "攻击范围";
		} else if ("Equip to replace weapon".equals(txt)) {
			txt = "点击装备武器";
		} else if ("CUTTING".equals(txt)) {
			txt = "切割";
		} else if ("EQUIP".equals(txt)) {
			txt = "装备";
		} else if ("HAMMER".equals(txt)) {
			txt = "锤子";
		} else if ("BEATING".equals(txt)) {
			txt = "殴打";
		} else if ("RPG".equals(txt)) {
			txt = "火箭筒";
		} else if ("Knife".equals(txt) || "KNIFE".equals(txt)) {
			txt = "匕首";
		} else if ("Bowling Ball".equals(txt) || "BOWLING BALL".equals(txt)) {
			txt = "保龄球";
		} else if ("Rock".equals(txt) || "ROCK".equals(txt)) {
			txt = "岩石";
		} else if ("Axe".equals(txt) || "AXE".equals(txt)) {
			txt = "斧头";
		} else if ("FootBall".equals(txt) || "FOOTBALL".equals(txt)) {
			txt = "足球";
		} else if ("Grenade".equals(txt) || "GRENADE".equals(txt)) {
			txt = "手榴弹";
		} else if ("Spikes".equals(txt) || "SPIKES".equals(txt)) {
			txt = "钉鞋";
		} else if ("Scissors".equals(txt) || "SCISSORS".equals(txt)) {
			txt = "剪刀";
		} else if ("Phone".equals(txt) || "PHONE".equals(txt)) {
			txt = "手机";
		} else {
			// The chain continues inside this else block and behaves the same as if it were flat:
			// at most one branch assigns txt.
			if ("TNT".equals(txt)) {
				txt = "炸药";
			} else if ("ButcherKnife".equals(txt) || "BUTCHERKNIFE".equals(txt)) {
				txt = "屠夫刀";
			} else if ("Mase".equals(txt) || "MASE".equals(txt)) {
				txt = "群众";
			} else if ("Homing".equals(txt) || "HOMING".equals(txt)) {
				txt = "归位";
			} else if ("ChainSaw".equals(txt) || "CHAINSAW".equals(txt)) {
				txt = "链锯";
			} else if ("Cluster Grenade".equals(txt) || "CLUSTER GRENADE".equals(txt)) {
				txt = "集束手雷";
			} else if ("Sword".equals(txt) || "SWORD".equals(txt)) {
				txt = "剑";
			} else if ("LaserSword".equals(txt) || "LASERSWORD".equals(txt)) {
				txt = "激光剑";
			} else if ("ThorHammer".equals(txt) || "THORHAMMER".equals(txt)) {
				txt = "雷神之锤";
			} else if ("Witch Bomb".equals(txt) || "WITCH BOMB".equals(txt)) {
				txt = "女巫炸弹";
			} else if ("Molotov".equals(txt) || "MOLOTOV".equals(txt)) {
				txt = "莫洛托夫";
			} else if ("Banana".equals(txt) || "BANANA".equals(txt)) {
				txt = "香蕉";
			} else if ("Shuriken".equals(txt) || "SHURIKEN".equals(txt)) {
				txt = "手里剑";
			} else if ("Poison Flask".equals(txt) || "POISON FLASK".equals(txt)) {
				txt = "毒瓶";
			} else if ("Skunk".equals(txt) || "SKUNK".equals(txt)) {
				txt = "臭鼬";
			} else if ("Chicken".equals(txt) || "CHICKEN".equals(txt)) {
				txt = "小鸡";
			} else if ("Chihuahua".equals(txt) || "CHIHUAHUA".equals(txt)) {
				txt = "吉娃娃";
			} else if ("Shark".equals(txt) || "SHARK".equals(txt)) {
				txt ="鲨鱼";
			} else if ("Holy Grenade".equals(txt)) {
				txt = "神圣手雷";
			} else if ("Tap weapon to replace".equals(txt)) {
				txt = "点击更换武器";
			} else if ("Close shop".equals(txt)) {
				txt = "关闭商店";
			} else if ("SECOND DROP".equals(txt)) {
				txt = "第二滴";
			} else if ("LEVEL UP".equals(txt)) {
				txt = "升级";
			} else if ("FANTASTIC".equals(txt)) {
				txt = "极品";
			} else if ("TAPTO RESTART".equals(txt)) {
				txt = "点击重玩";
			} else if ("LEVEL FAILED".equals(txt)) {
				txt = "通过失败";
			} else if ("Select weapon".equals(txt)) {
				txt = "选择武器";
			} else if ("SUPER".equals(txt)) {
				txt = "超级";
			} else if ("TAP TO OPEN".equals(txt)) {
				txt = "点击打开";
			} else if ("YOUR PACKAGE".equals(txt)) {
				txt = "恭喜获得";
			} else if ("GET IT".equals(txt)) {
				txt = "获取";
			} else if ("wasted".equals(txt)) {
				txt = "失败了";
			} else if ("Revive".equals(txt)) {
				txt = "复活";
			} else if ("seconds".equals(txt)) {
				txt = "秒";
			} else if ("New mission available".equals(txt)) {
				txt = "新任务";
			} else if ("Not enough gem".equals(txt)) {
				txt = "钻石不足";
			} else if ("Not enough money".equals(txt)) {
				txt = "现金不足";
			}
		}
		// Exact "GET IT" has already been mapped above, so this only affects longer unmatched
		// text, e.g. "GET IT NOW" becomes "获取 NOW".
		if (txt.contains("GET IT")) {
			return txt.replace("GET IT", "获取");
		}
		Logger.log("GameApp " + txt);
		return txt;
	}
	

	/**
	 * Can be called from any thread because the toast is posted to the UI thread.
	 * GameActivity.fakerActivity is dereferenced immediately, so it must be set before the call,
	 * and src is final so the anonymous Runnable can capture it.
	 */
	public static void showNotEnought(final String src){
		GameActivity.fakerActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(GameActivity.fakerActivity, src, Toast.LENGTH_SHORT).show();
			}
		});
	}
	private static String[] loadingDots = new String[] { ".", "..", "..." };
	private static int dotIndex = 0;
	
	
	/**
	 * Builds its result from two derived strings. value concatenates every digit in order, and key
	 * is the text with each digit deleted but all spaces kept. For example, "Complete 5 missions"
	 * gives value "5" and key "Complete  missions" with two spaces, producing "完成5个任务". Separate
	 * numbers merge, so "3 of 10" gives value "310".
	 */
	public static String replaceHasNumber(String txt) {
		// 拆分为数字部分和非数字部分
		String regEx = "[^0-9]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(txt);
		String value = m.replaceAll("").trim();
		Logger.log("GameApp " + txt + " 数字" + value);

		// Keys must reproduce the spacing that digit removal leaves behind. "DAY 3" yields "DAY "
		// with a trailing space, and "Power up in 10 seconds" yields "Power up in  seconds".
		String key = txt.replaceAll("\\d", "");
		Logger.log("GameApp " + txt + " 非数字" + key);

		if ("DAY ".equals(key)) {
			txt = "第" + value + "天";
		} else if ("get x".equals(key)) {
			// This template drops the number entirely, so "get x2" and "get x3" both give the same
			// text.
			txt = "双倍领取";
		} else if ("Get   immediately?".equals(key)) {
			txt = "立即获得" + value + "<size=100%><sprite=0></size>";
		} else if ("Complete  missions".equals(key)) {
			txt = "完成" + value + "个任务";
		} else if ("Collect  gems".equals(key)) {
			txt = "收集" + value + "颗钻石";
		} else if ("Complete  quests".equals(key)) {
			txt = "完成" + value + "个任务";
		} else if ("Finish  races".equals(key)) {
			txt = "完成" + value + "场比赛";
		} else if ("Collect  Tips".equals(key)) {
			txt = "收集" + value + "个金钱";
		} else if ("Power up in  seconds".equals(key)) {
			txt = "物资" + value + "秒钟后到达";
		} else if ("m".equals(key)) {
			// Only a bare number followed by "m" matches this branch, e.g. "150m" becomes "150米".
			// "150 m" leaves the key " m" and passes through unchanged.
			txt = value + "米";
		} else if ("Finish  fights".equals(key)) {
			txt = "完成" + value + "场战斗";
		} else if ("Destroy  vehicles".equals(key)) {
			txt = "摧毁" + value + "辆汽车";
		} else if ("Finish  heist".equals(key)) {
			txt = "完成" + value + "次掠夺";
		} else if ("  seconds".equals(key)) {
			// The two leading spaces come from a space before the number plus the space after it,
			// as in " 30 seconds".
			txt = value + "秒";
		}

		// A key that matches no branch returns the original txt, with its digits intact.
		Logger.log("GameApp " + txt);
		return txt;
	}

	/**
	 * matches() needs the whole string to fit the pattern, and '.' excludes line terminators by
	 * default, so a digit is found only within a single line. getText strips '\n' before calling,
	 * which keeps ordinary multi-line text detectable.
	 */
	public static boolean isNumber(String content) {
		Pattern pattern = Pattern.compile(".*[0-9].*");
		Matcher isNum = pattern.matcher(content);
		return isNum.matches();
	}

}
