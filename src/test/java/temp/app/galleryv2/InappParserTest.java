package temp.app.galleryv2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InappParserTest {

    @Test
    public void oneRecordPerRootWithItsTagsText() {
        INAPP_Parser parser = new INAPP_Parser();
        // Each root gives one record; an ampersand in text comes back as "~", and a tag missing
        // from a root gives "" rather than null.
        parser.parse("<data><root><fullappprice>$2</fullappprice><label>Pro & more</label></root>"
                + "<root><norurl>http://x/?a=1&b=2</norurl><featurename>Vault</featurename></root></data>");
        assertEquals(2, parser.Get_DETAILS().size());
        assertEquals("$2", parser.Get_DETAILS().get(0).FULL_APP_PRICE);
        assertEquals("Pro ~ more", parser.Get_DETAILS().get(0).LABEL);
        assertEquals("", parser.Get_DETAILS().get(0).NORMAL_FULL_APP_URL);
        assertEquals("http://x/?a=1~b=2", parser.Get_DETAILS().get(1).NORMAL_FULL_APP_URL);
        assertEquals("Vault", parser.Get_DETAILS().get(1).SUB_FEATURE_NAME);
    }

    @Test
    public void badXmlLeavesAnEmptyList() {
        INAPP_Parser parser = new INAPP_Parser();
        parser.parse("<data><root><label>x</label></root></data>");
        // A malformed parse leaves an empty list even right after a good parse.
        parser.parse("<data><root><label>x</root>");
        assertEquals(0, parser.Get_DETAILS().size());
    }
}
