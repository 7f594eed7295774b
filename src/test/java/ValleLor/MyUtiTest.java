/*
 * Exercises the static helpers of MyUti that read, rewrite and strip XML-like tag text, read
 * comma-separated integers, map command and mode names to numbers, and format the current date.
 * Several helpers return a boolean and leave their result in the shared static fields Data,
 * DatStart, DatEnd and CommaInt. Each test therefore reads those fields right after the call that
 * set them, before the next call overwrites them.
 */
package ValleLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

public class MyUtiTest {
  /**
   * One opening tag with two attributes, shared by several tests; its size value gives two
   * numbers.
   */
  static final String KIFU = "<kifu uid=\"7\" size=\"19,19\">";

  // ここから ジョブごとのテスト
  @Test
  public void replacesOnceOrAll() {
    // The last argument picks every match (true) or only the first (false).
    assertEquals("abc", MyUti.StringReplace("a b c", " ", "", true));
    assertEquals("ab c", MyUti.StringReplace("a b c", " ", "", false));
  }

  @Test
  public void readsNumbers() {
    assertTrue(MyUti.ReadPropInts(KIFU, "size"));
    // CommaInt[0] holds how many numbers were read, and the values follow from index 1, so "19,19"
    // gives 2, 19, 19.
    assertEquals(2, MyUti.CommaInt[0]);
    assertEquals(19, MyUti.CommaInt[1]);
    assertEquals(19, MyUti.CommaInt[2]);
    // Text that is not a number yields the given default.
    assertEquals(5, MyUti.StrToIntDef("x", 5));
  }

  @Test
  public void readsBetweenMarkers() {
    assertTrue(MyUti.ReadData("<a>xy</a>", "<a>", "</a>", 0));
    assertEquals("xy", MyUti.Data);
    // DatStart and DatEnd bound the inner text: "<a>" ends at index 3 and "</a>" starts at index
    // 5.
    assertEquals(3, MyUti.DatStart);
    assertEquals(5, MyUti.DatEnd);
    assertEquals("xy", MyUti.ReadData("<a>xy</a>", "<a>", "</a>"));
    assertEquals("<a>xy</a>", MyUti.ReadDataWithTag("<a>xy</a>", "<a>", "</a>"));
  }

  @Test
  public void readsAttribute() {
    assertTrue(MyUti.ReadProp(KIFU, "uid"));
    assertEquals("7", MyUti.Data);
    assertEquals("19,19", MyUti.ReadPropStr(KIFU, "size"));
    // The named tag is found first, then the attribute is read inside it.
    assertEquals("19,19", MyUti.ReadTagItem(KIFU, "<kifu", "size"));
  }

  @Test
  public void readsTagName() {
    assertTrue(MyUti.GetTag("<kifu uid=\"1\">", 0));
    assertEquals("kifu", MyUti.Data);
    // Data stops at the first space, and DatEnd is 13, the index of the closing ">" in this
    // 14-character string.
    assertEquals(13, MyUti.DatEnd);
  }

  @Test
  public void setsAndDeletesAttribute() {
    assertEquals("<kifu a=\"9\" />", MyUti.SetTagItem("<kifu a=\"1\" />", "<kifu", "a", "9"));
    assertEquals("<kifu b=\"2\" />", MyUti.DelTagItem("<kifu a=\"1\" b=\"2\" />", "<kifu", "a"));
    // Removing the last attribute of a tag closed by ">" leaves a space before ">" and leaves the
    // next tag as it was.
    assertEquals("<kifu a=\"1\" >\n<n c=\"3\" />",
        MyUti.DelTagItem("<kifu a=\"1\" b=\"2\">\n<n c=\"3\" />", "<kifu", "b"));
  }

  @Test
  public void cutsBlockAndStripsComments() {
    assertEquals("ac", MyUti.DelTagAll("a<x>b</x>c", "<x>", "</x>"));
    // A closing marker that comes before the opening one leaves the text unchanged.
    assertEquals("a</x>b<x>c", MyUti.DelTagAll("a</x>b<x>c", "<x>", "</x>"));
    assertEquals("ad", MyUti.Parse("a<!--c-->d"));
    // An unclosed comment is cut to the end of the text.
    assertEquals("ab", MyUti.Parse("a<!--b"));
  }

  @Test
  public void turnsXmlIntoSgf() {
    // Each attribute becomes NAME[value], and entries are joined by a newline.
    assertEquals("PB[x]\nPW[y]", MyUti.Xml2SgfProp("<i PB=\"x\" PW=\"y\" />", "<i ", "/>"));
  }

  @Test
  public void looksUpNumbersByName() {
    assertEquals(46, MyUti.ReadCommand("LEAF_SGFDATA"));
    assertEquals(0, MyUti.ReadCommand("LEAF_NONE"));
    assertEquals(1, MyUti.ReadModeStr("HINT_ON"));
    // Board modes map to 500 plus the size, so 13 gives 513.
    assertEquals(513, MyUti.ReadModeStr("MODE_BAN13"));
    assertEquals(0, MyUti.ReadModeStr("NONE"));
  }

  @Test
  public void stampsDateTime() {
    String before = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    String got = MyUti.GetDateTime("yyyy/MM/dd");
    String after = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    // The date is read before and after the call, so a day change during the test still passes.
    assertTrue(got.equals(before) || got.equals(after));
  }

  // ここから 分岐のテスト
  @Test
  public void setTagItemInsertsAddsOrLeavesAlone() {
    assertEquals("<kifu a=\"1\" b=\"2\">", MyUti.SetTagItem("<kifu b=\"2\">", "<kifu", "a", "1"));
    // A missing move tag is added inside kifu but not inside game.
    assertEquals("<kifu><move x=\"3\" /></kifu>", MyUti.SetTagItem("<kifu></kifu>", "<move", "x", "3"));
    assertEquals("<game></game>", MyUti.SetTagItem("<game></game>", "<move", "x", "3"));
  }

  @Test
  public void markersMissing() {
    assertFalse(MyUti.ReadData("xy</a>", "<a>", "</a>", 0));
    assertFalse(MyUti.ReadData("<a>xy", "<a>", "</a>", 0));
    assertEquals("", MyUti.ReadDataWithTag("<a>xy", "<a>", "</a>"));
    assertEquals("", MyUti.ReadTagItem(KIFU, "<kifu", "name"));
    assertEquals("", MyUti.Xml2SgfProp("PB=\"x\" ", "<i ", "/>"));
    assertEquals("a<x>b", MyUti.DelTagAll("a<x>b", "<x>", "</x>"));
    assertEquals("<kifu a=\"1\" />", MyUti.DelTagItem("<kifu a=\"1\" />", "<move", "a"));
  }

  @Test
  public void readTagItemStartsAtGivenIndex() {
    String src = "<m x=\"1\" /><m x=\"2\" />";
    // Starting at index 5 skips the first m tag, so the value of the second one is read.
    assertTrue(MyUti.ReadTagItem(src, "<m", "x", 5));
    assertEquals("2", MyUti.Data);
  }

  @Test
  public void getTagStopsAtNewlineOrFails() {
    assertTrue(MyUti.GetTag("<kifu\nuid=\"1\">", 0));
    assertEquals("kifu", MyUti.Data);
    assertTrue(MyUti.GetTag("<move\nx=\"1\" y=\"2\">", 0));
    assertEquals("move", MyUti.Data);
    // A tag with no attributes, or with no closing ">", fails.
    assertFalse(MyUti.GetTag("<kifu>", 0));
    assertFalse(MyUti.GetTag("<kifu", 0));
  }

  @Test
  public void modeBoardSizeRange() {
    assertEquals(502, MyUti.ReadModeStr("MODE_BAN2"));
    assertEquals(519, MyUti.ReadModeStr("MODE_BAN19"));
    // Only sizes 2 to 19 are accepted.
    assertEquals(0, MyUti.ReadModeStr("MODE_BAN1"));
    assertEquals(0, MyUti.ReadModeStr("MODE_BAN20"));
    assertEquals(0, MyUti.ReadModeStr("MODE_BANx"));
  }

  @Test
  public void numbersFromNullEmptyOrTooMany() {
    assertEquals(4, MyUti.StrToIntDef(null, 4));
    // ReadCommaInt parses the shared Data field, so the test sets it directly.
    MyUti.Data = "";
    assertFalse(MyUti.ReadCommaInt());
    MyUti.Data = "1, 2,3,4,5";
    assertTrue(MyUti.ReadCommaInt());
    // Spaces after commas are accepted, and each value lands at the index of its position.
    assertEquals(2, MyUti.CommaInt[2]);
    assertEquals(4, MyUti.CommaInt[4]);
  }

  // ここから 直した位置ずれのテスト
  @Test(timeout = 10000)
  public void replaceAllSearchesOnAfterInsertedText() {
    // Each replacement adds a new "&", so the search must go on after the inserted text for the
    // call to end.
    assertEquals("R&amp;B", MyUti.StringReplace("R&B", "&", "&amp;", true));
  }

  @Test(timeout = 10000)
  public void parseLooksForCommentEndAfterItsStart() {
    // The "-->" before any "<!--" stays, and only the comment after its start is removed.
    assertEquals("a-->bd", MyUti.Parse("a-->b<!--c-->d"));
  }

  @Test
  public void delTagItemKeepsValueStartingWithSpace() {
    // The quoted value is removed whole even though it begins with a space.
    assertEquals("<move xy=\"1\" />", MyUti.DelTagItem("<move text=\" hi\" xy=\"1\" />", "<move", "text"));
  }
}
