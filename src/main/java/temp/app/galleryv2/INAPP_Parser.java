/*
 * Parses an XML string of pricing and feature text into FULL_ADS_DETAILS records kept in a static
 * list. parse swaps every '&' for '~', then feeds the bytes to a namespace-aware SAX reader driven
 * by DetailsHandler. The handler gathers character data in the shared builder and opens a new
 * record when a root element starts. When a known child element ends, it copies the buffered text
 * into the matching field, and when root ends it appends the record to the list. Get_DETAILS hands
 * back that list, and removeListData drops the last built record from it.
 */
package temp.app.galleryv2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class INAPP_Parser {

/**
 * Static, so every parser instance shares one list; each parse call replaces it with a new empty
 * list before reading.
 */
public static ArrayList<FULL_ADS_DETAILS> full_ads_details_data;
	
	/**
	 * Created by startDocument and cleared after every end tag, so it holds all text since the
	 * previous end tag, including whitespace that came before a child's start tag.
	 */
	private StringBuilder builder;
	
	/**
	 * Record being filled; replaced at each root start and left pointing at the last record after
	 * parsing, which removeListData relies on.
	 */
	FULL_ADS_DETAILS inapp_details;
	
	

	//=========== TAGS
	// price labels
	
	String normal_fullappprice = "norappprice";
	/**
	 * Element names are compared with localName ignoring case, so for example NorURL also matches
	 * norurl.
	 */
	String normal_introprice = "norpromoprice";
	String normal_fullappurl = "norurl";
	String normal_label = "nortext";
	
	
	
	String full_app_data_1 = "fullapp1";
	String full_app_data_2 = "fullapp2";
	String full_app_data_3 = "fullapp3";
	
	String fullappprice = "fullappprice";
	String introprice = "introprice";
	String fullappurl = "fullappurl";
	String label = "label";
	
	String adfeature = "adfeature";
	String TIMES_TAG = "Times";
	
	String sub_feature_names = "featurename";
	String sub_feature_ides = "featuresiteid";
	String sub_feature_prices = "price";
	
	String ROOT_TAG = "root";
		
	
	public void parse(String xml){
		
		// A failed parse still leaves this new list in place, holding any records whose root
		// element closed before the error.
		full_ads_details_data = new ArrayList<INAPP_Parser.FULL_ADS_DETAILS>();
		System.out.println("top news xml="+xml);
		
		// '&' is swapped for '~' so the parser never sees entity references
		String s=replaceChars(xml);
	    
	    SAXParserFactory factory = SAXParserFactory.newInstance();
	    // the handler matches tags by localName, which only a namespace-aware parser fills in
	    factory.setNamespaceAware(true);
	    try {
	      SAXParser parser = factory.newSAXParser();
	      XMLReader xmlreader = parser.getXMLReader();
	      DetailsHandler detailsHandler = new DetailsHandler();
	      
	      xmlreader.setContentHandler(detailsHandler);
	      
	      ByteArrayInputStream bytsrm = new ByteArrayInputStream(s.getBytes());
	      InputSource inSrc=new InputSource(bytsrm);
	      
	      xmlreader.parse(inSrc);
	      System.out.println("+++++1 Byte Stream=="+bytsrm);
	      
	    }  catch (Exception e) {
	      e.printStackTrace();
	    }
	}
	 
	 /**
	  * Copies the string into a char array and rewrites each '&' as '~'; for example a&b&c becomes
	  * a~b~c and &amp; becomes ~amp;. A string with no '&' comes back unchanged.
	  */
	 public String replaceChars(String xmlString){
          char ch[]=new char[xmlString.length()];
          if(xmlString.indexOf("&")!= -1){
       xmlString.getChars(0, xmlString.length(), ch, 0);
       for(int i=0;i<ch.length;i++){
       if(ch[i]=='&'){
       ch[i]='~';
       }
       }
       xmlString=new String(ch);
          }
          return xmlString;
    }
	
	public ArrayList<FULL_ADS_DETAILS> Get_DETAILS(){
		return full_ads_details_data;
	}

	/**
	 * Every field starts as an empty string, so a tag absent from the XML reads as empty rather
	 * than null.
	 */
	public class FULL_ADS_DETAILS{
		
		String FULL_APP_DATA_1 = "";
		String FULL_APP_DATA_2 = "";
		String FULL_APP_DATA_3 = "";
		String FULL_APP_PRICE = "";
		String INTRO_PRICE = "";
		String FULL_APP_URL = "";
		String LABEL = "";
		
		String NORMAL_FULL_APP_PRICE = "";
		String NORMAL_INTRO_PRICE = "";
		String NORMAL_FULL_APP_URL = "";
		String NORMAL_LABEL = "";
		
		String ADD_FEATURE = "";
		
		String SUB_FEATURE_NAME = "";
		String SUB_FEATURE_ID = "";
		String SUB_FEATURE_PRICE = "";
		
	}
	
	class DetailsHandler extends DefaultHandler{
		
		
		
		
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			builder.append(ch, start, length);
		       System.out.println("+++++2 Builder.String="+(new String(builder)));
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			super.endElement(uri, localName, name);
			
			
			// Each known tag overwrites one field with the buffered text, so a tag repeated inside
			// one root keeps only its last value.
			if(localName.equalsIgnoreCase(fullappprice)){
				inapp_details.FULL_APP_PRICE=builder.toString();
				System.out.println("Adding SRC_TAG "+builder.toString());
			}	         
		    
				
				// introductory price if any
		     if(localName.equalsIgnoreCase(introprice)){
		    		inapp_details.INTRO_PRICE=builder.toString();
		    	 System.out.println("Adding LINK_TAG "+builder.toString());
			}
		    	 
		    if(localName.equalsIgnoreCase(fullappurl)){
		    	 inapp_details.FULL_APP_URL=builder.toString();
		    	 System.out.println("Adding ID_TAG "+builder.toString());
			}
		    if(localName.equalsIgnoreCase(label)){
		    	 inapp_details.LABEL=builder.toString();
		    	 System.out.println("Adding COUNTER_TAG "+builder.toString());
			}
		    
		    if(localName.equalsIgnoreCase(full_app_data_1)){
		    	 inapp_details.FULL_APP_DATA_1=builder.toString();
		    	 System.out.println("Adding COUNTER_TAG "+builder.toString());
			}
		    if(localName.equalsIgnoreCase(full_app_data_2)){
		    	 inapp_details.FULL_APP_DATA_2=builder.toString();
		    	 System.out.println("Adding COUNTER_TAG "+builder.toString());
			}
		    if(localName.equalsIgnoreCase(full_app_data_3)){
		    	 inapp_details.FULL_APP_DATA_3=builder.toString();
		    	 System.out.println("Adding COUNTER_TAG "+builder.toString());
			}
		    
		    
//		    Normal / Single time purchase price labels
		    
		    if(localName.equalsIgnoreCase(normal_fullappprice)){
   			 inapp_details.NORMAL_FULL_APP_PRICE=builder.toString();
   			 System.out.println("Adding SRC_TAG "+builder.toString());
        }
		   
        if(localName.equalsIgnoreCase(normal_introprice)){
       	 inapp_details.NORMAL_INTRO_PRICE=builder.toString();
       	 System.out.println("Adding LINK_TAG "+builder.toString());
	   }
       if(localName.equalsIgnoreCase(normal_fullappurl)){
      	 inapp_details.NORMAL_FULL_APP_URL=builder.toString();
      	 System.out.println("Adding ID_TAG "+builder.toString());
	   }
       if(localName.equalsIgnoreCase(normal_label)){
      	 inapp_details.NORMAL_LABEL=builder.toString();
      	 System.out.println("Adding COUNTER_TAG "+builder.toString());
	   }
       
       
       if(localName.equalsIgnoreCase(adfeature)){
      	 inapp_details.ADD_FEATURE=builder.toString();
      	 System.out.println("Adding COUNTER_TAG "+builder.toString());
	   }
       
       if(localName.equalsIgnoreCase(sub_feature_names)){
        	 inapp_details.SUB_FEATURE_NAME =builder.toString();
        	 System.out.println("Adding COUNTER_TAG "+builder.toString());
  	   }
       if(localName.equalsIgnoreCase(sub_feature_ides)){
        	 inapp_details.SUB_FEATURE_ID =builder.toString();
        	 System.out.println("Adding COUNTER_TAG "+builder.toString());
  	   }
       if(localName.equalsIgnoreCase(sub_feature_prices)){
        	 inapp_details.SUB_FEATURE_PRICE =builder.toString();
        	 System.out.println("Adding COUNTER_TAG "+builder.toString());
  	   }
       
			
		     // The record is appended once per closing root element; a fresh object exists only if
		     // startElement saw another root start.
		     if(localName.equalsIgnoreCase(ROOT_TAG)){
		    	 full_ads_details_data.add(inapp_details);
		    	 System.out.println("Adding Root "+full_ads_details_data);
			}
			
			// Clearing after every end tag keeps one element's text out of the next field.
			builder.setLength(0);
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			builder = new StringBuilder();
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {
			super.startElement(uri, localName, name, attributes);
			
			if(localName.equalsIgnoreCase(ROOT_TAG)){
				inapp_details =new FULL_ADS_DETAILS();
			}
		}	
	}
	
	public void removeListData(){
		// FULL_ADS_DETAILS keeps Object's identity equals, so only the exact object inapp_details
		// refers to is removed; if it is not in the list, nothing changes.
		full_ads_details_data.remove(inapp_details);
	}
	
}
