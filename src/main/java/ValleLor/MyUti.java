/*
 * Static helpers read and edit markup made of <tag attr="value"> elements, held as plain Strings
 * and handled with indexOf and substring, and map command and mode names to int codes. Most
 * readers return only success as a boolean and leave their result in the shared static fields:
 * Data holds the extracted text, DatStart and DatEnd its bounds, and CommaInt the numbers parsed
 * from Data. Callers must read those fields straight after the call, before another reader
 * overwrites them. ReadPropInts relies on this by chaining ReadProp into ReadCommaInt through
 * Data. The fields are static and unsynchronized, so they hold one result at a time for the whole
 * program.
 */
package ValleLor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class MyUti {
  /**
   * ReadData sets both bounds: DatStart just past the opening marker and DatEnd at the closing
   * one. GetTag sets only DatEnd, at the next '>'. A failed ReadData can still change them while
   * leaving Data as it was.
   */
  public static int DatStart, DatEnd;
  /**
   * Every reader writes its result here, and ReadCommaInt takes its input from here, so the
   * content is whatever the last successful reader left.
   */
  public static String Data = "mosi";
  final static int COMMA_INT_MAX = 5;
  /**
   * Slot 0 holds the token count from ReadCommaInt and slots 1 to COMMA_INT_MAX-1 hold the values,
   * so at most four numbers are kept.
   */
  public static int[] CommaInt = new int[COMMA_INT_MAX];
  //ここから LeafCommand種別***************************************
  final static int LEAF_NO_COMMAND = 0;
  /**
   * ReadCommand returns these codes. LEAF_NO_COMMAND (0) is what it gives for any unknown name.
   */
  final static int LEAF_PLUS = 1;
  final static int LEAF_DEL = 2;
  final static int LEAF_EDIT = 3;
  final static int LEAF_HINT = 4;
  final static int LEAF_SWAP = 5;
  final static int LEAF_AUTO_STOP = 6;
  final static int LEAF_MINUS = 7;
  final static int LEAF_PASS = 8;
  final static int LEAF_RESET = 9; //リセット
  final static int LEAF_READ = 10;
  final static int LEAF_HTML = 11;
  final static int LEAF_SEND = 12;
  final static int LEAF_AHEAD1 = 13;
  final static int LEAF_BACK1 = 14;
  final static int LEAF_AHEAD10 = 15;
  final static int LEAF_BACK10 = 16;
  final static int LEAF_GO_START = 17;
  final static int LEAF_GO_LAST = 18;
  final static int LEAF_AUTO_AHEAD = 19;
  final static int LEAF_AUTO_BACK = 20;
  final static int LEAF_TREE = 21;
  final static int LEAF_NEW = 22;
  final static int LEAF_CAL = 23;
  final static int LEAF_INFO = 24;
  final static int LEAF_XY = 25;
  final static int LEAF_INS = 27;
  final static int LEAF_SPEED_QUICK = 28;
  final static int LEAF_SPEED_SLOW = 29;
  final static int LEAF_BW_MODE = 30;
  final static int LEAF_BB_MODE = 31;
  final static int LEAF_WW_MODE = 32;
  final static int LEAF_SET_TURN = 33;
  final static int LEAF_MARK_CLEAR = 34;
  final static int LEAF_MARK_ONLY = 35;
  final static int LEAF_OUTPUT = 36;
  final static int LEAF_TEXT = 37;
  final static int LEAF_DEL_ALLTEXT = 38;
  final static int LEAF_NUMBER = 39;
  final static int LEAF_HINT_NUM = 40;
  final static int LEAF_SIZE_CHANGE = 41;
  final static int LEAF_KURO_SELECT = 42;
  final static int LEAF_SIRO_SELECT = 43;
  final static int LEAF_COUNT_LAND = 44;
  final static int LEAF_XMLDATA = 45;
  final static int LEAF_SGFDATA = 46;
  //ここから LeafMode種別***************************************
  final static int ALL_TIME = 0; //通常モード 数字表示
  /**
   * ReadModeStr returns these codes, and 0 (ALL_TIME) is also its answer for an unknown name.
   */
  final static int HINT_ON = 1; //ヒント表示
  final static int HINT_OFF = 2; //ヒントなし
  final static int BW_ON = 3; //白黒番表示モード
  final static int BW_OFF = 4; //数字モード
  final static int BB_ON = 5; //黒番表示
  final static int BB_OFF = 6; //黒番非表示
  final static int WW_ON = 7; //白番表示
  final static int WW_OFF = 8; //白番非表示
  final static int KURO_SAKI = 9; //黒が先に打つ
  final static int SIRO_SAKI = 10; //白が先に打つ
  final static int MOVES_PROGRESS = 11;
  final static int HAS_LEAF = 12; //枝があればTrue
  final static int HAS_LINK = 13; //Parent があればTrue
  final static int LAND_COUNTED = 14; //地を数えた状態
  final static int LAND_NOCOUNT = 15; //地を数えていない状態
  //ここから 自動ステップ
  final static int MOVE_AUTO_STOP = 0; //停止
  final static int MOVE_AUTO_AHEAD = 1; //自動で進む
  final static int MOVE_AUTO_BACK = 2; //自動で戻る
  //テキストエリア 入出力振り分け
  final static int MAIN_TEXT_AREA = 1;
  final static int INFO_TEXT_AREA = 2;
  //output識別
  static final int KURO_NAME = 101; //黒名
  static final int SIRO_HAMA = 102; //白アゲマ
  static final int SIRO_NAME = 103; //白名
  static final int KURO_HAMA = 104; //黒アゲマ
  static final int MOVE_STATE = 105; //経過手数
  static final int MARK_STR = 106; //マーク手数区間
  //mode識別
  static final int MARK_ONLY = 201;
  static final int KURO_SELECTED = 1000; //黒Check
  static final int SIRO_SELECTED = 5000; //白Check
  static final int KURO_ISI = 100;
  /**
   * ReadModeStr adds a MODE_BAN number to SIRO_ISI.
   */
  static final int SIRO_ISI = 500;
  //ここからTreeListCommand
  static final int XML_CHOICE = 101; //XML選択表
  /**
   * XML_CHOICE shares 101 with KURO_NAME, so a code's meaning depends on which group the caller is
   * checking.
   */
  static final int XML_LIST = 202;

  /**
   * Each pass searches on from just after the inserted rep; ("a b c"," ","",true) gives "abc".
   */
  public static String StringReplace(String item, String org, String rep, boolean all) {
    // Because from moves past rep, a rep that contains org is not matched again:
    // ("a","a","aa",true) gives "aa" and stops.
    int ret, from = 0;
    while ((ret = item.indexOf(org, from)) > -1) {
      item = item.substring(0, ret) + rep + item.substring(ret + org.length());
      from = ret + rep.length();
      if (!all) break;
    }
    return item;
  }
  /**
   * Any text Integer.parseInt rejects gives def, e.g. ("12x",0) and (" 7",0) both give 0, since
   * spaces are not trimmed.
   */
  public static int StrToIntDef(String item, int def) {
    try {
      return Integer.parseInt(item);
    } catch (NumberFormatException e) {
    }
    return def;
  }
  public static boolean ReadCommaInt() {
    // Spaces are stripped first and StringTokenizer skips empty tokens, so "3, ,4" yields two
    // tokens, not three.
    StringTokenizer st = new StringTokenizer(StringReplace(Data, " ", "", true), ",");
    int cnt = 0;
    while (st.hasMoreTokens()) {
      cnt++;
      // cnt rises before the check, so a fifth token makes CommaInt[0] equal 5 though only four
      // values were stored. Non-numeric tokens store 0: "3,x,7" gives {3,3,0,7} with slot 4 left
      // from an earlier call.
      if (cnt < COMMA_INT_MAX) {
        CommaInt[cnt] = StrToIntDef(st.nextToken(), 0);
      }
      else break;
    }
    CommaInt[0] = cnt;
    return cnt > 0;
  }
  /**
   * Cuts from the first org through the end of the last end, so
   * ("a<x>b</x>c<x>d</x>e","<x>","</x>") gives "ae", dropping everything between. If end never
   * follows org, src comes back unchanged.
   */
  public static String DelTagAll(String src, String org, String end) {
    if (src.indexOf(org) > -1 && src.lastIndexOf(end) > src.indexOf(org)) {
      return src.substring(0, src.indexOf(org)) + src.substring(src.lastIndexOf(end) + end.length());
    }
    else return src;
  }
  /**
   * The character at start is skipped, so start is expected at a '<'. Data gets the name after it,
   * ended by whichever of space or newline comes first, and DatEnd gets the index of the next '>'.
   * ("<kifu a=\"1\">",0) gives Data "kifu". "<b>" returns false because no separator comes before
   * '>'.
   */
  public static boolean GetTag(String src, int start) {
    if ((DatEnd = src.indexOf(">", start)) < 0)  return false; //end
    int r1, r2;
    if ((r1 = src.indexOf(" ", start)) > -1 && r1 < DatEnd) {
      r2 = src.indexOf("\n", start);
      if (r2 > -1 && r2 < r1)
        Data = src.substring(start+1, r2);
      else
        Data = src.substring(start+1, r1);
    }
    else if ((r2 = src.indexOf("\n", start)) > -1 && r2 < DatEnd) {
      Data = src.substring(start+1, r2);
    }
    else
      return false;
    return true;
  }
  public static String ReadDataWithTag(String src, String org, String end) { //Tag
    // Rewraps the found text in its markers: ("x<a>y</a>","<a>","</a>") gives "<a>y</a>", and a
    // miss gives "".
    return ReadData(src, org, end, 0) ? org + Data + end : "";
  }
  public static String ReadData(String src, String org, String end) {
    return ReadData(src, org, end, 0) ? Data : "";
  }
  /**
   * end is searched only after org, so the first end past the opening marker closes it.
   * ("<a>x</a>","<a>","</a>",0) sets DatStart 3, DatEnd 4 and Data "x".
   */
  public static boolean ReadData(String src, String org, String end, int start) {
    if ((DatStart = src.indexOf(org, start)) < 0) return false;
    DatStart += org.length();
    if ((DatEnd = src.indexOf(end, DatStart)) <= 0) return false;
    Data = src.substring(DatStart, DatEnd);
    return true;
  }
  public static boolean ReadPropInts(String src, String org) {
    return ReadProp(src, org) && ReadCommaInt();
  }
  /**
   * Reads the first quoted value of org: ("<t uid=\"1\">","uid") leaves "1" in Data.
   */
  public static boolean ReadProp(String src, String org) { //<tag uid="1" です
    return ReadData(src, org + "=\"", "\"", 0);
  }
  public static String ReadPropStr(String src, String org) {
    return ReadData(src, org + "=\"", "\"", 0) ? Data : "";
  }
  /**
   * Turns the attribute text between org and end into SGF-style properties. ' PB="x" PW="y" '
   * becomes "PB[x]\nPW[y]" after trimming. A closing quote not followed by a space stays a quote.
   */
  public static String Xml2SgfProp(String src, String org, String end) { //SGF <==  XML
    if (!ReadData(src, org, end, 0)) return "";
    Data = StringReplace(Data, "=\"", "[", true);
    return StringReplace(Data, "\" ", "]\n", true).trim();
  }
  /**
   * Cuts from the item name through the closing quote of its value and a space that follows it:
   * '<kifu a="1" b="2" />' without a gives '<kifu b="2" />'.
   */
  public static String DelTagItem(String src, String tag, String item) {
    int r1, r2, r3, r4;
    //<tag
    if ((r1 = src.indexOf(tag)) > -1
      && (r2 = src.indexOf(item, r1)) > -1
      && (r3 = src.indexOf("\"", r2)) > -1
      && (r4 = src.indexOf("\"", r3 + 1)) > -1
      ) {
        // Skipping one more character when a space follows the closing quote leaves a single space
        // between the neighbours.
        src = src.substring(0, r2) + src.substring(src.startsWith(" ", r4 + 1) ? r4 + 2 : r4 + 1);
    }
    return src;
  }
  public static String SetTagItem(String src, String tag, String item, String value) {
    int r1, r2, r3, r4;
    // There are three cases. If item follows tag, its quoted value is replaced. If tag has no
    // item, item="value" is inserted at the first space after tag. If tag is absent but "</kifu>"
    // is present, a self-closing element goes in before it. ('<kifu b="2" />',"<kifu","a","1")
    // gives '<kifu a="1" b="2" />'. In any other case src comes back unchanged.
    if ((r1 = src.indexOf(tag)) > -1) { //<tag
      if ((r2 = src.indexOf(item, r1)) > -1) {
        if ((r3 = src.indexOf("\"", r2)) > -1 && (r4 = src.indexOf("\"", r3 + 1)) > -1)
          src = src.substring(0, r3 + 1) + value + src.substring(r4);
      }
      else if ((r3 = src.indexOf(" ", r1)) > -1)
        src = src.substring(0, r3 + 1) + item + "=\"" + value + "\"" + src.substring(r3);
    }
    else if ((r1 = src.indexOf("</kifu>")) > -1)
      src = src.substring(0, r1) + tag + " " + item + "=\"" + value + "\" />" + src.substring(r1);
    return src;
  }
  public static String ReadTagItem(String src, String tag, String item) { //<tag " "
    return ReadTagItem(src, tag, item, 0) ?  Data : "";
  }
  /**
   * Takes the text from tag to the next '>', finds item in it, then reads the first quoted string
   * after item. ('<kifu a="1">',"<kifu","a",0) gives Data "1". On success DatStart and DatEnd
   * index into that cut-down text, not into src.
   */
  public static boolean ReadTagItem(String src, String tag, String item, int start) {
    int r1;
    //<tag
    if (!ReadData(src, tag, ">", start)) return false;
    if ((r1 = Data.indexOf(item)) <= -1) return false;
    return ReadData(Data.substring(r1 + item.length()), "\"", "\"", 0);
  }
  public static String Parse(String src) {
  // <!-- --> コメントを取り除く
  int r1, r2;
  // Each pass rescans from the start, so all comments are removed. An unclosed "<!--" loses only
  // those four characters: "a<!--b" gives "ab".
  while ((r1 = src.indexOf("<!--")) > -1) {
    if ((r2 = src.indexOf("-->", r1)) > -1)
      src = src.substring(0, r1) + src.substring(r2 + 3);
    else
      src = src.substring(0, r1) + src.substring(r1 + 4);
  }
  return src;

  }
  public static int ReadModeStr(String name) { //名前から コマンド番号を求める
    if("HINT_ON".equals(name)) return HINT_ON;
    if("HINT_OFF".equals(name)) return HINT_OFF;
    if("BW_ON".equals(name)) return BW_ON;
    if("BW_OFF".equals(name)) return BW_OFF;
    if("BB_ON".equals(name)) return BB_ON;
    if("BB_OFF".equals(name)) return BB_OFF;
    if("WW_ON".equals(name)) return WW_ON;
    if("WW_OFF".equals(name)) return WW_OFF;
    if("KURO_SAKI".equals(name)) return KURO_SAKI;
    if("SIRO_SAKI".equals(name)) return SIRO_SAKI;
    if("MOVES_PROGRESS".equals(name)) return MOVES_PROGRESS;
    if("HAS_LEAF".equals(name)) return HAS_LEAF;
    if("HAS_LINK".equals(name)) return HAS_LINK;
    if("LAND_NOCOUNT".equals(name)) return LAND_NOCOUNT;
    if("LAND_COUNTED".equals(name)) return LAND_COUNTED;
    // "MODE_BAN" is eight characters, so the number follows it directly. "MODE_BAN9" gives
    // SIRO_ISI + 9 = 509, while "MODE_BAN1", "MODE_BAN20" or a non-number give 0.
    if(name.indexOf("MODE_BAN") == 0) {
      int val = StrToIntDef(name.substring(8), 0);
      return (val > 1 && val < 20) ? SIRO_ISI + val : 0;
    }
    return 0;
  }
  /**
   * Names must match the constant names exactly, case included. Any other name gives 0, the
   * LEAF_NO_COMMAND code.
   */
  public static int ReadCommand(String name) { //名前から 実行番号を求める
    if("LEAF_PLUS".equals(name)) return LEAF_PLUS;
    if("LEAF_DEL".equals(name)) return LEAF_DEL;
    if("LEAF_EDIT".equals(name)) return LEAF_EDIT;
    if("LEAF_HINT".equals(name)) return LEAF_HINT;
    if("LEAF_SWAP".equals(name)) return LEAF_SWAP;
    if("LEAF_AUTO_STOP".equals(name)) return LEAF_AUTO_STOP;
    if("LEAF_MINUS".equals(name)) return LEAF_MINUS;
    if("LEAF_PASS".equals(name)) return LEAF_PASS;
    if("LEAF_RESET".equals(name)) return LEAF_RESET;
    if("LEAF_READ".equals(name)) return LEAF_READ;
    if("LEAF_HTML".equals(name)) return LEAF_HTML;
    if("LEAF_SEND".equals(name)) return LEAF_SEND;
    if("LEAF_AHEAD1".equals(name)) return LEAF_AHEAD1;
    if("LEAF_BACK1".equals(name)) return LEAF_BACK1;
    if("LEAF_AHEAD10".equals(name)) return LEAF_AHEAD10;
    if("LEAF_BACK10".equals(name)) return LEAF_BACK10;
    if("LEAF_GO_START".equals(name)) return LEAF_GO_START;
    if("LEAF_GO_LAST".equals(name)) return LEAF_GO_LAST;
    if("LEAF_AUTO_AHEAD".equals(name)) return LEAF_AUTO_AHEAD;
    if("LEAF_AUTO_BACK".equals(name)) return LEAF_AUTO_BACK;
    if("LEAF_TREE".equals(name)) return LEAF_TREE;
    if("LEAF_NEW".equals(name)) return LEAF_NEW;
    if("LEAF_CAL".equals(name)) return LEAF_CAL;
    if("LEAF_INFO".equals(name)) return LEAF_INFO;
    if("LEAF_XY".equals(name)) return LEAF_XY;
    if("LEAF_INS".equals(name)) return LEAF_INS;
    if("LEAF_SPEED_QUICK".equals(name)) return LEAF_SPEED_QUICK;
    if("LEAF_SPEED_SLOW".equals(name)) return LEAF_SPEED_SLOW;
    if("LEAF_BW_MODE".equals(name)) return LEAF_BW_MODE;
    if("LEAF_BB_MODE".equals(name)) return LEAF_BB_MODE;
    if("LEAF_WW_MODE".equals(name)) return LEAF_WW_MODE;
    if("LEAF_SET_TURN".equals(name)) return LEAF_SET_TURN;
    if("LEAF_MARK_CLEAR".equals(name)) return LEAF_MARK_CLEAR;
    if("LEAF_MARK_ONLY".equals(name)) return LEAF_MARK_ONLY;
    if("LEAF_OUTPUT".equals(name)) return LEAF_OUTPUT;
    if("LEAF_TEXT".equals(name)) return LEAF_TEXT;
    if("LEAF_DEL_ALLTEXT".equals(name)) return LEAF_DEL_ALLTEXT;
    if("LEAF_NUMBER".equals(name)) return LEAF_NUMBER;
    if("LEAF_HINT_NUM".equals(name)) return LEAF_HINT_NUM;
    if("LEAF_SIZE_CHANGE".equals(name)) return LEAF_SIZE_CHANGE;
    if("LEAF_KURO_SELECT".equals(name)) return LEAF_KURO_SELECT;
    if("LEAF_SIRO_SELECT".equals(name)) return LEAF_SIRO_SELECT;
    if("LEAF_COUNT_LAND".equals(name)) return LEAF_COUNT_LAND;
    if("LEAF_XMLDATA".equals(name)) return LEAF_XMLDATA;
    if("LEAF_SGFDATA".equals(name)) return LEAF_SGFDATA;
    return 0;
  }
  /**
   * format is a SimpleDateFormat pattern applied to the current time in the default time zone, and
   * an invalid pattern throws IllegalArgumentException. Each call builds its own formatter, so
   * none is shared between callers.
   */
  public static String GetDateTime(String format) {
    return new SimpleDateFormat(format).format(new Date());
  }

}
