/*
 * Keeps the labels, prompts and help texts of the screens as public static String fields. Comment
 * sections group them for PIN mode, pattern setup, password recovery, lock preferences, the main
 * page, feedback and advanced options, with general texts first. There are no methods; callers
 * read the fields directly. No field is final, so any code can change a text at runtime for all
 * later readers. Several texts duplicate constants in AppPrompt as separate fields, so the copies
 * drift apart when only one is edited.
 */
package temp.app.galleryv2;

/**
 * Constant used for the whole application
 *
 */
public class Global_variables {

    public static String str_app_name = "Gallery Lock";

    public static String str_lock_mode = "Lock Mode";

    public static String str_create_l_profile ="Please create atleast one lock profile";

    public static String str_pin = "Pin";

    public static String str_create = "Create";

    public static String str_change = "Change";

    public static String str_pattern = "Pattern";

    public static String str_ok = "OK";

    public static String str_cancel = "Cancel";

    public static String str_Google_voice = "Goolge Voice";

    public static String str_gv_subtext = "Can be used with Pin or Pattern";

    public static String user_login_bottom_text = "Note: Can be accessed by any of the above passwords";

    public static String loing_prompt_1 = "Please create atleast One lock profile. In case of Google Voice please select Pin or Pattern along with it.";

    public static String loing_prompt_2 = "Please try again.";

    //Pin Mode 

    public static String str_pin_mode = "Pin Mode";

    public static String str_enter_pin = "Enter PIN";

    public static String str_confirm_pin = "Confirm PIN";

    /**
     * These four PIN texts repeat AppPrompt's PIN_ENTER, RE_ENTER_PIN, PIN_FAIL and PIN_FAIL2 word
     * for word in separate fields, so editing one copy leaves the other unchanged.
     */
    public static String pin_prompt_1 = "Please enter PIN.";
    public static String pin_prompt_2 = "Please Re-enter PIN.";
    public static String pin_prompt_3 = "Password must be between 4-6 characters.";
    public static String pin_prompt_4= "Pins do not match, please re-enter the PIN.";
    public static String str_Note = "Note";

    //Pattern setup.

    public static String str_pattern_mode = "Pattern Mode";

    public static String str_pattern_text_1 = "Draw your lock pattern.";

    /**
     * Worded differently from AppPrompt.REDRAW_PATTERN, which says "Confirm your lock pattern.",
     * while str_pattern_text_1, 3 and 4 match AppPrompt's texts exactly.
     */
    public static String str_pattern_text_2 = "Redraw your lock pattern.";

    public static String str_pattern_text_3 = "Minimum 4 dots required to set pattern.";

    public static String str_pattern_text_4 = "Pattern doesn't match.";

    //Password Recovery

    public static String str_password_recovery = "Password Recovery";

    public static String str_Secret_Question = "Secret Question";

    public static String str_Secret_Answer = "Secret Answer";

    public static String str_Email_id = "Email Id";

    public static String str_Continue = "Continue";

    public static String str_passwrod_rec_text = "This will be used additionally for Password Recovery in case you forget your "+
    "password.";

    /**
     * The five recovery prompts match AppPrompt's EMAIL_FAIL, QUESTION_FAIL, ANSWER_FAIL,
     * QUESTION_VALIDATE and ANSWER_VALIDATE, including the 0-30 and 0-10 bounds.
     */
    public static String password_rect_prompt_1 = "Enter valid email ID.";

    public static String password_rect_prompt_2 = "Please enter question.";

    public static String password_rect_prompt_3 = "Please enter answer.";

    public static String password_rect_prompt_4 = "Hint question must be between 0-30 characters.";

    public static String password_rect_prompt_5 = "Hint answer must be between 0-10 characters.";

    //Lock preference

    public static String str_set_lock_prf = "\t  Please set your preferences";

    public static String str_def_lock_prf = "\t  Default Lock preference";

    /**
     * str_def_seek_text and str_minutes form a label around a minutes value, which is not held in
     * this class.
     */
    public static String str_def_seek_text = "Don't ask password again in";

    public static String str_minutes = "Minutes";

    public static String str_back = "Back";

    /**
     * Lacks the final period that AppPrompt.NO_MODE_SELECT has, so the two are not equal as
     * strings.
     */
    public static String login_setting_prompt = "Please select one lock mode";

    //Main Page

    public static String str_activate = "Activate";

    public static String str_sub_activate = "Gallery Lock is not active";

    public static String str_Gallery_hidder = "Gallery Hider";

    public static String str_sub_Gallery_hidder = "Hide Image & Videos";

    public static String str_apps_locker = "Apps Locker";

    public static String str_auto_lock = "Auto Lock";

    public static String str_advanced = "Advanced";

    /**
     * Holds "Auto Lock", the same text as str_auto_lock.
     */
    public static String str_buy_unlock = "Auto Lock";

    public static String str_share_text = "If you like this app,show us love";

    public static String str_about_company = "About Company";

    public static String str_about_product = "About Product";

    public static String str_update_app = "Update App";

    public static String str_free_app = "Free Apps";

    public static String str_help = "Help";

    public static String str_feedback = "Feedback";

    public static String help_text_1 = "Activate or Deactivate Gallery Lock protection by pressing the button at the main menu.";

    public static String help_text_2 = "You can hide your gallery files from 'Gallery Hider' button.";

    /**
     * help_text_3 and help_text_4 describe the Normal and Insane hiding modes as two parts of one
     * explanation.
     */
    public static String help_text_3 = "There are two different modes of securing gallery files – Normal, Insane.";

    public static String help_text_4 = "While Normal hiding is fast but less secure, Insane hiding provides extreme protection with encryption but functions a little slower.";

    public static String help_text_5 = "You can lock your native & downloaded apps from 'Apps Locker' feature.";

    public static String help_text_6 = "You can select the time for 'Auto Lock' feature. The app will not ask for password for the defined time.";

    public static String help_text_7 = "You can also change your lock modes and lock preferences from 'Lock Mode' button at the bottom bar in the main menu.";
 
    public static String help_text_8 = "Browse other settings from 'Advanced options' to personalize your Gallery Lock. ";


    //Feedback

    public static String str_give_feedback = "Give your feedback";

    public static String str_feedback_email = "Email";

    public static String str_enter_email_here = "Enter your email here...";

    public static String str_suggest_a_feature = "Suggest a feature";

    public static String str_report_a_prob  = "Report a problem";

    public static String str_post_a_enquiry = "Post a enquiry";

    public static String str_submit = "Submit";

    public static String str_Processing = "Processing";

    public static String str_please_wait = "Please wait";
    
    /**
     * feedback_prompt_1 to 3 cover an invalid email, empty feedback, and the thanks after sending.
     */
    public static String feedback_prompt_1 = "Please enter valid email id";
    
    public static String feedback_prompt_2 = "Please write your feedback";
    
    public static String feedback_prompt_3 = "Thanks for your valuable feedback";
    
    //Advanced option

    public static String str_view_tuto = "View Tutorial";

    public static String str_advanced_option = "Advanced Options";

    public static String str_added_security = "Added Security";

    public static String str_password_manager = "Password Manager";

    public static String str_lock_settings = "Lock Settings";

    public static String str_lock_sub_settings = "So that no one can  Force Stop the app from Manage Apps";

    public static String str_stealth_Mode = "Stealth Mode";

    public static String str_stealth_sub_1 = "Hides the Gallery Lock icon from the apps page, so that no other user can uninstall the app.";

    /**
     * str_stealth_sub_2 and str_stealth_sub_3 are two halves of one instruction and read correctly
     * only when shown in that order.
     */
    public static String str_stealth_sub_2 = "Dial *#007# and";

    public static String str_stealth_sub_3 = "call to open the app again.";
    
    
    /**
     * str_sub_Double_door_protection is the subtitle for this label, following the same str_ and
     * str_sub_ pairing used for Activate and Gallery Hider above.
     */
    public static String str_Double_door_protection = "Double door Protection";

    public static String str_sub_Double_door_protection = "Secure your Gallery with Double Lock protection";

    public static String str_show_notif = "Show Notifications";
    
    public static String str_recover_pwd_by_qn = "Recover password by answering the Secret Question";

    public static String str_recover_pwd_by_email = "Recover password via Email address";
    
    public static String str_password_virator = "Password Vibrator";
    
    /**
     * Message text only; no flag or check for the full version appears in this class.
     */
    public static String str_is_pro = "You already have the full version of Gallery Lock Pro";
     
}
