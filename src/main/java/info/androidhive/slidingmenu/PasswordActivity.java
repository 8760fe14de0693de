package info.androidhive.slidingmenu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.format.DateUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.DataBaseHandler;
import app.ads.Utils;
import app.cyvabex.AHandler;
import app.cyvabex.ANG_PromptHander;
import app.server.v2.DataHubConstant;
import app.server.v2.DataHubPreference;
import app.ui.BaseEngineActivity;

import com.appnextg.applock.R;

import java.util.ArrayList;

import temp.app.galleryv2.Lockservice;
import temp.breakin.BreakInCapture;

/**
 * Lock screen that draws a 3x3 pattern grid and acts on it according to CURRENT_STATUS. 1 sets the
 * first pattern. 2 checks the stored pattern and then opens MainActivity. 3 stores a new pattern
 * as a reset. 4 checks the pattern before the app named by the "pkg" extra is shown.
 */
public class PasswordActivity extends BaseEngineActivity {
    /**
     * Static, so the mode outlives any one instance; every onCreate overwrites it before it is
     * read.
     */
    public static int CURRENT_STATUS = 1;
    public static boolean set_primary_pattern = true;
    public static String PID_CP = MainActivity.PID_CP;
    public static String App_PID = MainActivity.App_PID;
    ANG_PromptHander promptHander;
    LinearLayout adslayout, adslayout1;
    AHandler aHandler;
    Utils utils;
    Utils utilsserver;
    DataBaseHandler dataBaseHandler;
    String store_pin, entered_pin_1, entered_pin_2;
    Vibrator vibrator;
    int vib_sec = 45;
    MyPatternView myPatternView;
    TextView login_pattern_text, forogotaccess, header_text;
    LinearLayout login_pattern_add;
    boolean hide_pattern, vibration;
    Canvas myCanvas, macanvas;
    boolean view_is_added = false;
    int entered_times = 0;
    int wrong_attempts = 0;
    String lock_data = "";
    ImageView linetwo, appicon;
    RelativeLayout header_layout, ideallayout;
    int rand;
    int count = 1;
    ArrayList<Integer> arrayList = new ArrayList<Integer>();
    ArrayList<Integer> matchList = new ArrayList<Integer>();
    ArrayList<Integer> temparrayList = new ArrayList<Integer>();
    /**
     * Stroke width in pixels for pattern lines; onCreate replaces it with 2% of the screen height.
     */
    public float draw_width = 60;
    ProgressDialog pDialog;
    String current_package = "app.pnd.chatall";
    TextView adstext;
    ImageView adsimage, removeads;
    public boolean is_ideal = false;
    public boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("this is inside passwordActivity");
        utils = new Utils();
        if (utils.get_fullscreen(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = Utils.brihtness_value;
        aHandler = new AHandler();
        setContentView(R.layout.v2_loginpattern);
        removeads = (ImageView) this.findViewById(R.id.removeads);
        if (Utils.is_samsung) {
            removeads.setVisibility(View.GONE);
        }
        removeads.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rateUs(PasswordActivity.this, "pnd.app.vault_pro");

            }
        });

        adsimage = (ImageView) findViewById(R.id.adsimage);
        adstext = (TextView) findViewById(R.id.adstext);

        current_package = Utils.current_package;
        utils = new Utils();
        hide_pattern = utils.get_pattern_vis(this);
        vibration = utils.get_vibration(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        forogotaccess = (TextView) findViewById(R.id.forgotaccess_pattern);
        appicon = (ImageView) findViewById(R.id.appicon);
        dataBaseHandler = new DataBaseHandler(getApplicationContext());
        // A missing extras bundle, a missing "key" or a non-numeric value all land in the catch
        // below.
        try {
            CURRENT_STATUS = Integer.parseInt(getIntent().getExtras().getString("key").toString());
            if (CURRENT_STATUS == 4) {
                System.out.println("ale le le pattern");
            }
        } catch (Exception e) {
            // "NA" marks that no pattern is stored yet, so the user is sent to setup (1);
            // otherwise to an ordinary check (2).
            if (dataBaseHandler.getPattern().equals("NA")) {
                CURRENT_STATUS = 1;
            } else {
                CURRENT_STATUS = 2;
            }
        }
        // Mode 4 is the lock shown over another app, so the launch hooks and launch count run only
        // here.
        if (CURRENT_STATUS == 4) {
            aHandler.vANG_CallOnBGLaunch(this);
            DataHubConstant.APP_LAUNCH_COUNT = Integer.parseInt(new DataHubPreference(this).getAppLaunchCount());
        }
        // Without a "pkg" extra, current_package keeps the value copied from
        // Utils.current_package.
        try {
            current_package = getIntent().getExtras().getString("pkg").toString();
        } catch (Exception e) {
        }
        System.out.println("Currnt pkg " + current_package);
        System.out.println("Current status " + CURRENT_STATUS);
        header_layout = (RelativeLayout) findViewById(R.id.headerlayout);
        header_text = (TextView) findViewById(R.id.headertext);

        WindowManager wm1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display2 = wm1.getDefaultDisplay();

        int screenHeight = display2.getHeight();
        // Integer arithmetic; a 1920 px tall screen gives (1920 * 2) / 100 = 38, not 38.4.
        draw_width = (screenHeight * 2) / 100;
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        LinearLayout layout = (LinearLayout) findViewById(R.id.title_bar);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int height = display.getHeight();
        login_pattern_text = (TextView) findViewById(R.id.login_pattern_text);
        login_pattern_add = (LinearLayout) findViewById(R.id.login_pt_add);
        System.out.println("now checking the  CURRENT_STATUS " + CURRENT_STATUS);
        ideallayout = (RelativeLayout) findViewById(R.id.ideallayout2);
        ideallayout.setVisibility(View.GONE);

        if (CURRENT_STATUS == 1) {
            header_text.setText("Initial Setup");
            forogotaccess.setVisibility(View.GONE);
            login_pattern_text.setText("Set your pattern");
            setAppIcon(current_package, appicon, header_text, true);
            adsimage.setVisibility(View.GONE);
            adstext.setVisibility(View.GONE);
            removeads.setVisibility(View.GONE);

        }
        if (CURRENT_STATUS == 2) {
            header_text.setText("" + getResources().getString(R.string.pindi_enter_yoursecurity));
            System.out.println("sajkdasjdksakdlkasjdklsajdklasjdkls " + current_package);
            setAppIcon(current_package, appicon, header_text, true);


        }
        if (CURRENT_STATUS == 3) {
            System.out.println("now checking inside status == 3");
            header_text.setText("" + getString(R.string.pindi_password_rest));
            forogotaccess.setVisibility(View.GONE);
            login_pattern_text.setText("" + getResources().getString(R.string.pindi_drawyourpattern));
            setAppIcon(current_package, appicon, header_text, false);
            adsimage.setVisibility(View.GONE);
            adstext.setVisibility(View.GONE);
            removeads.setVisibility(View.GONE);

        }
        if (CURRENT_STATUS == 4) {
            ideallayout = (RelativeLayout) findViewById(R.id.ideallayout2);
            ideallayout.setVisibility(View.VISIBLE);
            setAppIcon(current_package, appicon, header_text, true);

        }
        // The view is added after the mode-specific texts are set, so it reads hide_pattern and
        // vibration as already loaded.
        login_pattern_add.addView(new MyPatternView(getApplicationContext()));
        forogotaccess.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(getApplicationContext(), Recovery.class);
                it.putExtra("_nav_type", "from_pattern");
                startActivity(it);
            }
        });

        setFull();
        handleTheame();
        doEngineWork();

    }

    public void showPrompt(String msg) {
        System.out.println("show prompt");
        AlertDialog prompt = new AlertDialog.Builder(this).create();
        System.out.println("setting title");
        prompt.setTitle("Note:");
        prompt.setMessage(msg);
        prompt.setButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dia, int which) {
                dia.dismiss();
            }
        });
        prompt.show();
    }

    /**
     * Pattern grid with vertices 0..8 in row-major order. Hit testing runs inside onDraw, so
     * touches only take effect through the invalidate() calls in onTouchEvent.
     */
    public class MyPatternView extends View {
        boolean[] vertex_boolean;
        float[] vertex_xaxis;
        float[] vertex_yaxis;
        Bitmap bitmap;
        /**
         * tx and ty hold the last touch point; -100 is an off-screen value that no vertex box
         * contains.
         */
        float startX, startY, vertexWidth, vertexHeight, endX, endY, tempX, tempY, moveX, moveY, tx = -100, ty = -100;
        Display display;
        int tempVertex;
        float width, height;
        Paint paint;
        /**
         * Per-vertex flag, 1 once the vertex has been joined during the current stroke;
         * vertex_boolean marks it as drawn selected.
         */
        int[] setPattern;
        boolean isEndPoint, isReset;
        Bitmap selected_circle = BitmapFactory.decodeResource(getResources(), R.drawable.onpwd);
        Bitmap unselected_circle = BitmapFactory.decodeResource(
                getResources(), R.drawable.offpwd);

        public MyPatternView(Context context) {
            super(context);
            // Fixed 320x480 backing bitmap, drawn at the top-left corner on every frame.
            bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
            myCanvas = new Canvas(bitmap);

            display = getWindowManager().getDefaultDisplay();
            width = display.getWidth();
            height = display.getHeight();

            // Half the circle size, used to move from a circle's top-left corner to its centre.
            vertexWidth = unselected_circle.getWidth() / 2;
            vertexHeight = unselected_circle.getHeight() / 2;

            // Column x positions (top-left of each circle), repeated for each row. With width 1080
            // and a 100 px circle: 270-50-20 = 200, 540-50+10 = 500, 810-50+30 = 790.
            vertex_xaxis = new float[]{width / 4 - vertexWidth - 20,
                    width / 2 - vertexWidth + 10,
                    width / 2 + width / 4 - vertexWidth + 30,
                    width / 4 - vertexWidth - 20,
                    width / 2 - vertexWidth + 10,
                    width / 2 + width / 4 - vertexWidth + 30,
                    width / 4 - vertexWidth - 20,
                    width / 2 - vertexWidth + 10,
                    width / 2 + width / 4 - vertexWidth + 30};

            // Row y positions. With height 1920 and a 100 px circle: 240-50 = 190, 240+320-50 =
            // 510, 480+384-50 = 814.
            vertex_yaxis = new float[]{height / 8 - vertexHeight,
                    height / 8 - vertexHeight, height / 8 - vertexHeight,
                    height / 8 + height / 6 - vertexHeight,
                    height / 8 + height / 6 - vertexHeight,
                    height / 8 + height / 6 - vertexHeight,
                    height / 4 + height / 5 - vertexHeight,
                    height / 4 + height / 5 - vertexHeight,
                    height / 4 + height / 5 - vertexHeight};

            setPattern = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
            vertex_boolean = new boolean[vertex_xaxis.length];
            paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(draw_width);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            macanvas = canvas;
            canvas.drawBitmap(bitmap, 0, 0, paint);
            for (int i = 0; i < vertex_xaxis.length; i++) {
                canvas.drawBitmap(unselected_circle, vertex_xaxis[i],
                        vertex_yaxis[i], paint);
            }

            // No vertex has been hit yet in this stroke. The first vertex whose bounding box holds
            // the touch point starts the path.
            if (!isEndPoint) {
                for (int i = 0; i < 9; i++) {
                    if (tx >= vertex_xaxis[i]
                            && tx <= vertex_xaxis[i] + unselected_circle.getWidth()
                            && ty >= vertex_yaxis[i]
                            && ty <= vertex_yaxis[i]
                            + unselected_circle.getHeight()) {
                        tempVertex = i;
                        vertex_boolean[i] = true;
                        isEndPoint = true;
                        startX = vertex_xaxis[i] + vertexWidth;
                        startY = vertex_yaxis[i] + vertexHeight;
                        tempX = vertex_xaxis[i] + vertexWidth;
                        tempY = vertex_yaxis[i] + vertexHeight;
                        System.out.println("adding here 1 ");
                        // The guard keeps a vertex from being listed twice when onDraw runs again
                        // while the finger stays on it.
                        if (!arrayList.contains(i))
                            arrayList.add(i);
                    }
                    if (vertex_boolean[i]) {
                        if (!hide_pattern) {
                            canvas.drawBitmap(selected_circle, vertex_xaxis[i],
                                    vertex_yaxis[i], paint);
                        }

                    } else
                        canvas.drawBitmap(unselected_circle, vertex_xaxis[i],
                                vertex_yaxis[i], paint);

                }
            } else {
                for (int i = 0; i < 9; i++) {
                    if (tx >= vertex_xaxis[i]
                            && tx <= vertex_xaxis[i] + unselected_circle.getWidth()
                            && ty >= vertex_yaxis[i]
                            && ty <= vertex_yaxis[i]
                            + unselected_circle.getHeight()) {
                        // Only a vertex not yet used in this stroke is joined. The previous vertex
                        // becomes the segment start and this one becomes tempVertex for the next
                        // segment.
                        if (setPattern[i] == 0 && !vertex_boolean[i]) {
                            // Midpoint of the previous vertex and this one. A vertex whose stored
                            // corner equals it exactly is joined first, so a jump across it still
                            // passes through it.
                            float secX = (vertex_xaxis[tempVertex] + vertex_xaxis[i]) / 2;
                            float secY = (vertex_yaxis[tempVertex] + vertex_yaxis[i]) / 2;
                            for (int j = 0; j < 9; j++)
                                if (secX == vertex_xaxis[j]
                                        && secY == vertex_yaxis[j]) {
                                    if (!arrayList.contains(j))
                                        arrayList.add(j);
                                    vertex_boolean[j] = true;
                                    setPattern[j] = 1;

                                    break;
                                }
                            System.out.println("adding here 2 ");
                            setPattern[i] = 1;
                            vertex_boolean[i] = true;
                            tempX = endX = vertex_xaxis[i] + vertexWidth;
                            tempY = endY = vertex_yaxis[i] + vertexHeight;
                            startX = vertex_xaxis[tempVertex] + vertexWidth;
                            startY = vertex_yaxis[tempVertex] + vertexHeight;
                            tempVertex = i;
                        }
                        // A vertex is appended, and vibration fires, only the first time it enters
                        // the path.
                        if (!arrayList.contains(i)) {
                            if (vibration)
                                vibrator.vibrate(vib_sec);
                            System.out.println("Locked getting data");
                            if (getMiddleSelection(i) == "nodata") {
                                arrayList.add(i);
                            } else {
                                // A vertex lying between the last path vertex and i is marked and
                                // appended before i, keeping the stored order along the drawn
                                // line.
                                vertex_boolean[Integer.parseInt(getMiddleSelection(i))] = true;
                                arrayList.add(Integer.parseInt(getMiddleSelection(i)));
                                arrayList.add(i);
                                System.out.println("printing data size " + arrayList.size());
                            }
                        }
                    } else {
                        // The touch is outside vertex i, so a line is drawn from the last joined
                        // centre to the finger. The paint colour set here stays in effect for
                        // later draws.
                        moveX = tx;
                        moveY = ty;
                        paint.setColor(Color.rgb(255, 255, 204));
                        if (!hide_pattern) {
                            canvas.drawLine(tempX, tempY, moveX, moveY, paint);
                        }
                    }

                    if (vertex_boolean[i]) {
                        if (!hide_pattern) {
                            canvas.drawBitmap(selected_circle, vertex_xaxis[i],
                                    vertex_yaxis[i], paint);
                        }

                    } else
                        canvas.drawBitmap(unselected_circle, vertex_xaxis[i],
                                vertex_yaxis[i], paint);

                }

            }

            // Connects consecutive path vertices centre to centre. For example, path 0,1,2 gives
            // two segments.
            int size = arrayList.size();
            if (size > 1) {
                for (int i = 0; i < size - 1; i++) {
                    if (!hide_pattern) {
                        canvas.drawLine(vertex_xaxis[arrayList.get(i)]
                                + vertexWidth, vertex_yaxis[arrayList.get(i)]
                                + vertexHeight,
                                vertex_xaxis[arrayList.get(i + 1)] + vertexWidth,
                                vertex_yaxis[arrayList.get(i + 1)] + vertexHeight,
                                paint);
                    }
                }
            }

        }

        /**
         * Runs when a stroke ends on a started path. It encodes the path, advances the set/confirm
         * or check logic, and then clears all stroke state.
         */
        private void reset() {
            System.out.println("<<< check inside reset 0");
            lock_data = "";
            // Each index is stored one-based and concatenated. For example, path 0,1,2,5 gives
            // "1236".
            for (int i = 0; i < arrayList.size(); i++) {
                temparrayList.add(arrayList.get(i) + 1);
                lock_data = lock_data + (arrayList.get(i) + 1);
            }
            System.out.println("Locked data length = " + lock_data.length());
            temparrayList.clear();
            // Counts strokes: 1 is the first entry, 2 is the confirmation in modes 1 and 3.
            // Setting it back to 0 restarts the sequence.
            entered_times++;
            if (entered_times == 1) {
                System.out.println("<<< check inside reset entered time == 1");
                if (CURRENT_STATUS == 1 || CURRENT_STATUS == 3) {
                    System.out.println("<<< check inside reset if entered status == 1 || 3");
                    entered_pin_1 = lock_data;
                    // Indices are single digits, so length > 3 means at least four vertices. A
                    // shorter pattern is rejected and the count restarts.
                    if (entered_pin_1.length() > 3) {
                        System.out.println("<<< check inside reset redraw your lock");
                        login_pattern_text
                                .setText("Redraw your lock pattern");
                    } else {
                        System.out.println("<<< check inside reset else");
                        entered_times = 0;
                        Toast.makeText(getApplicationContext(),
                                "Drag upto to 4 circle to set your pattern.", Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    System.out.println("<<< check inside reset main else just before gonext");
                    System.out.println("Current pattern check");
                    // Modes 2 and 4 need one stroke equal to the stored string. A mismatch
                    // restarts the count and passes the running wrong-attempt total to
                    // BreakInCapture.
                    if (dataBaseHandler.getPattern().equals(lock_data)) {
                        System.out.println("<<< check inside reset inside gonext loop");
                        goNext();
                    } else {
                        entered_times = 0;
                        Toast.makeText(getApplicationContext(),
                                "" + getResources().getString(R.string.pindi_wrongattempt),
                                Toast.LENGTH_LONG).show();
                        BreakInCapture.onWrongAttempt(getApplicationContext(), ++wrong_attempts);
                    }

                }
            }
            // Reached only in modes 1 and 3, because a successful check in 2 or 4 leaves the
            // activity through goNext.
            if (entered_times == 2) {
                entered_pin_2 = lock_data;
                System.out.println("Current entered_pin_1 received");
                System.out.println("Current entered_pin_2 received");

                if (entered_pin_1 != null && entered_pin_2 != null) {
                    if (entered_pin_1.equals(entered_pin_2)) {
                        goNext();
                    } else {
                        // A mismatched confirmation clears both entries, so the user draws the
                        // first pattern again.
                        entered_times = 0;
                        entered_pin_1 = "";
                        entered_pin_2 = "";
                        Toast.makeText(getApplicationContext(),
                                "Wrong Pattern Try Again", Toast.LENGTH_LONG)
                                .show();
                        login_pattern_text
                                .setText("" + getResources().getString(R.string.pindi_drawyourlockpattern));
                    }
                }

            }

            // Moves every coordinate off-screen and clears the path, so the next onDraw shows an
            // empty grid and starts a new stroke.
            tempX = -100;
            tempY = -100;
            moveX = -100;
            moveY = -100;
            startX = -100;
            startY = -100;
            endX = -100;
            endY = -100;
            arrayList.clear();
            setPattern = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
            isEndPoint = false;
            for (int i = 0; i < vertex_boolean.length; i++)
                vertex_boolean[i] = false;
        }

        private boolean isPass() {
            int size = arrayList.size();
            int maxSize = matchList.size();
            if (size == maxSize) {
                for (int i = 0; i < size; i++) {
                    if (matchList.get(i) != arrayList.get(i))
                        return false;
                }
                return true;
            }
            return false;
        }

        private void touchStart(float x, float y) {
            tx = x;
            ty = y;
        }

        private void touchMove(float x, float y) {
            tx = x;
            ty = y;
        }

        /**
         * Strokes that never reached a vertex leave isEndPoint false and are ignored, so they
         * count neither as an entry nor as a wrong attempt.
         */
        private void touchUp() {
            System.out.println("On Touch Up " + isEndPoint);
            if (isEndPoint) {
                tx = -100;
                ty = -100;
                reset();
                invalidate();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStart(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touchUp();
                    invalidate();
                    break;
                // A cancelled gesture is handled like a lift, so a partial path is still
                // evaluated.
                case MotionEvent.ACTION_CANCEL:
                    System.out.println("In To action can");
                    touchUp();
                    invalidate();
                    break;
            }
            // Always consumes the event so that MOVE and UP keep arriving after DOWN.
            return true;
        }
    }

    /**
     * Returns, as a string, the vertex index between the last path vertex and current_data for the
     * listed pairs, or "nodata". For example, last vertex 2 and current_data 0 give "1". arrayList
     * must be non-empty.
     */
    public String getMiddleSelection(int current_data) {
        System.out.println("getting to check");
        System.out.println("getting to check  size " + arrayList.size());
        if (current_data == 0) {
            if (arrayList.get(arrayList.size() - 1) == 2) {
                if (!arrayList.contains("1")) {
                    return "1";
                }
            } else if (arrayList.get(arrayList.size() - 1) == 6) {
                if (!arrayList.contains("3")) {
                    return "3";
                }
            } else if (arrayList.get(arrayList.size() - 1) == 8) {
                if (!arrayList.contains("4")) {
                    return "4";
                }
            }
        } else if (current_data == 3) {
            if (arrayList.get(arrayList.size() - 1) == 5) {
                if (!arrayList.contains("4")) {
                    return "4";
                }
            }
        } else if (current_data == 6) {
            System.out.println("Locked data 2 size " + arrayList.size());
            if (arrayList.get(arrayList.size() - 1) == 0) {
                if (!arrayList.contains("3")) {
                    return "3";
                }
            } else if (arrayList.get(arrayList.size() - 1) == 2) {
                if (!arrayList.contains("4")) {
                    return "4";
                }
            } else if (arrayList.get(arrayList.size() - 1) == 8) {
                if (!arrayList.contains("7")) {
                    return "7";
                }
            }
        } else if (current_data == 1) {
            if (arrayList.get(arrayList.size() - 1) == 7) {
                if (!arrayList.contains("4")) {
                    return "4";
                }
            }
        } else if (current_data == 7) {
            if (arrayList.get(arrayList.size() - 1) == 1) {
                if (!arrayList.contains("4")) {
                    return "4";
                }
            }
        } else if (current_data == 2) {
            if (arrayList.get(arrayList.size() - 1) == 0) {
                if (!arrayList.contains("1")) {
                    return "1";
                }
            } else if (arrayList.get(arrayList.size() - 1) == 6) {
                if (!arrayList.contains("4")) {
                    return "4";
                }
            } else if (arrayList.get(arrayList.size() - 1) == 8) {
                if (!arrayList.contains("5")) {
                    return "5";
                }
            }
        } else if (current_data == 5) {
            if (arrayList.get(arrayList.size() - 1) == 3) {
                if (!arrayList.contains("4")) {
                    return "4";
                }
            }
        } else if (current_data == 8) {
            if (arrayList.get(arrayList.size() - 1) == 0) {
                if (!arrayList.contains("4")) {
                    return "4";
                }
            } else if (arrayList.get(arrayList.size() - 1) == 2) {
                if (!arrayList.contains("5")) {
                    return "5";
                }
            } else if (arrayList.get(arrayList.size() - 1) == 6) {
                if (!arrayList.contains("7")) {
                    return "7";
                }
            }
        }
        return "nodata";
    }

    /**
     * Completes the current mode. store_pin holds the confirmed pattern from modes 1 and 3; modes
     * 2 and 4 never write to it.
     */
    public void goNext() {
        System.out.println("Current Go Next " + CURRENT_STATUS);
        store_pin = entered_pin_1;
        setpatternEnabele(true);
        System.out.println("<<<<<get current status is  " + CURRENT_STATUS);
        // First setup stores the pattern and goes on to SetHint.
        if (CURRENT_STATUS == 1) {
            DataBaseHandler dataBaseHandler = new DataBaseHandler(getApplicationContext());
            dataBaseHandler.setPattern(store_pin);
            finish();
            Intent it = new Intent(getApplicationContext(), SetHint.class);
            startActivity(it);
        }
        if (CURRENT_STATUS == 2) {
            finish();
            Intent it = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(it);
        }
        // Reset stores the new pattern, sets lock type 1 and turns the default-pin flag off.
        if (CURRENT_STATUS == 3) {
            new DataBaseHandler(getApplicationContext()).setPattern(store_pin);
            finish();
            Toast.makeText(getApplicationContext(), "Password reset sucessfully", Toast.LENGTH_LONG).show();
            dataBaseHandler.setLockType(1);
            new Utils().set_defaultpin(this, false);
        }
        if (CURRENT_STATUS == 4) {
            // exit is set before finish() so that onStop does not set Lockservice.password_enable
            // again after a correct pattern.
            exit = true;
            finish();
            callBriefFunction();
            // The timeout gets the current time when is_ideal is set; otherwise it gets 0.
            if (is_ideal) {
                utils.set_timeout(this, System.currentTimeMillis());
            } else {
                utils.set_timeout(this, 0l);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen without a correct pattern sets Lockservice.password_enable again.
        if (!exit) {
            Lockservice.password_enable = true;
        }
    }

    public void setpatternEnabele(boolean value) {
        // Written with commit(), which blocks until stored, before goNext starts the next screen.
        SharedPreferences pat = getSharedPreferences("pattern_enable", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = pat.edit();
        if (value) editor2.putString("pattern_enable", "on");
        else editor2.putString("pattern_enable", "off");
        editor2.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown here. In mode 4 it goes to the home screen and clears
        // this task, so the locked app is not shown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // back button
            if (CURRENT_STATUS == 4) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startMain.addCategory(Intent.CATEGORY_HOME);
                getApplicationContext().startActivity(startMain);
                finishAffinity();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("devuser onBackPress");
    }

    /**
     * If the package is not found, the icon and the header text set earlier stay as they are.
     * tvset chooses between the app label and the reset title.
     */
    public void setAppIcon(String package_name, ImageView image, TextView tv, boolean tvset) {
        try {
            ApplicationInfo app = getPackageManager().getApplicationInfo(package_name, 0);
            PackageManager pm = getPackageManager();
            Drawable icon = pm.getApplicationIcon(app);
            image.setBackgroundDrawable(icon);
            final CharSequence name = pm.getApplicationLabel(app);
            if (tvset) {
                tv.setText("" + name);
            } else {
                tv.setText("" + getResources().getString(R.string.pindi_passwordrest));
            }
        } catch (final PackageManager.NameNotFoundException e) {
        }
    }


    /**
     * Opens the Play Store page for pak in a new task, so a non-activity context works too.
     */
    public void rateUs(Context context, String pak) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pak));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }

    private void setFull() {
    }

    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Counts whole days since first install. True from the second full day onward (days > 1). If
     * the package is not found, installed stays 0 and the result is true.
     */
    private boolean showTop() {
        long installed = 0;
        boolean ans = false;
        try {
            installed = getApplicationContext().getPackageManager().getPackageInfo(Utils.current_package, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        System.out.println("Got Installtion time " + installed);
        long days = (System.currentTimeMillis() - installed) / DateUtils.DAY_IN_MILLIS;
        System.out.println("Got Installtion  Final diff " + days);
        if (days > 1) {
            ans = true;
        }
        return ans;

    }

    /**
     * Theme "1" uses the device wallpaper behind a tinted inner layout. Any unknown or unset value
     * falls back to theam2, the same as "2".
     */
    public void handleTheame() {
        LinearLayout parenttheme = (LinearLayout) findViewById(R.id.parrentlayout);
        Utils utils = new Utils();
        String currenttheme = utils.get_Theme(getApplicationContext());
        System.out.println("currenttheme " + currenttheme);
        if (currenttheme.equals("1")) {
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
            Drawable myWallpaperDrawable = myWallpaperManager.getFastDrawable();
            findViewById(R.id.parrentlayout2).setBackgroundColor(getResources().getColor(app.pnd.cyvabex.R.color.translittle2));
            parenttheme.setBackgroundDrawable(myWallpaperDrawable);
        } else if (currenttheme.equals("2")) {
            parenttheme.setBackgroundResource(R.drawable.theam2);
        } else if (currenttheme.equals("3")) {
            parenttheme.setBackgroundResource(R.drawable.bfull);
        } else if (currenttheme.equals("4")) {
            System.out.println("currenttheme setting  4" + currenttheme);

            parenttheme.setBackgroundResource(R.drawable.bhalf2);
        } else if (currenttheme.equals("5")) {
            parenttheme.setBackgroundResource(R.drawable.theam5);
        } else if (currenttheme.equals("6")) {
            parenttheme.setBackgroundResource(R.drawable.theam6);
        } else if (currenttheme.equals("7")) {
            parenttheme.setBackgroundResource(R.drawable.theam7);
        } else if (currenttheme.equals("8")) {
            parenttheme.setBackgroundResource(R.drawable.theam8);
        } else if (currenttheme.equals("9")) {
            parenttheme.setBackgroundResource(R.drawable.theam9);
        } else {
            parenttheme.setBackgroundResource(R.drawable.theam2);
        }
    }

    /**
     * The native ad goes into adsbanner2; adsbanner is looked up but nothing is added to it.
     */
    public void doEngineWork() {
        aHandler = new AHandler();
        adslayout1 = (LinearLayout) findViewById(R.id.adsbanner2);
        adslayout = (LinearLayout) findViewById(R.id.adsbanner);
        promptHander = new ANG_PromptHander();
        utilsserver = new Utils();
        adslayout1.addView(aHandler.showNativeMedium(this));
    }

    /**
     * Request code 100 must match the case in onRequestPermissionsResult.
     */
    private void doMediaTracker() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a "Please wait" dialog for about four seconds. The dialog is created in onPreExecute
     * on the UI thread, before doInBackground runs, and closed in onPostExecute.
     */
    class Load extends AsyncTask<String, Integer, Integer> {
        ProgressDialog pDialog;

        @Override
        protected Integer doInBackground(String... params) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            pDialog.cancel();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(PasswordActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }
    }
}
