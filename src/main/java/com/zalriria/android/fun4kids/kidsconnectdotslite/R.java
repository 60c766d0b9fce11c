package com.zalriria.android.fun4kids.kidsconnectdotslite;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int BackgroundColor=0x7f050008;
        public static final int about_background=0x7f050005;
        public static final int about_text=0x7f050003;
        public static final int actions_background=0x7f050002;
        public static final int number_text=0x7f050004;
        public static final int ratings_background=0x7f050006;
        public static final int ratings_text=0x7f050007;
        public static final int textColorIconOverlay=0x7f050000;
        public static final int textColorIconOverlayShadow=0x7f050001;
    }
    public static final class drawable {
        public static final int abc_promo=0x7f020000;
        public static final int abcgame_promo=0x7f020001;
        public static final int animals_bg=0x7f020002;
        public static final int animals_cd_promo=0x7f020003;
        public static final int animalsflashcards_promo=0x7f020004;
        public static final int animalsmemory_promo=0x7f020005;
        public static final int animalsslidingpuzzle_promo=0x7f020006;
        public static final int button_for_lover=0x7f020007;
        public static final int button_for_numeric=0x7f020008;
        public static final int button_for_upper=0x7f020009;
        public static final int buttoneffect=0x7f02000a;
        public static final int christmasgame_promo=0x7f02000b;
        public static final int class_bg=0x7f02000c;
        public static final int clothes_bg=0x7f02000d;
        public static final int clue=0x7f02000e;
        public static final int coloringbook_promo=0x7f02000f;
        public static final int connectdots_promo=0x7f020010;
        public static final int essentials_promo=0x7f020011;
        public static final int farm_bg=0x7f020012;
        public static final int first=0x7f020013;
        public static final int food_bg=0x7f020014;
        public static final int get_full_version=0x7f020015;
        public static final int get_full_version_button=0x7f020016;
        public static final int get_full_version_pressed=0x7f020017;
        public static final int halloweenmem_promo=0x7f020018;
        public static final int halloweenpuzzle_promo=0x7f020019;
        public static final int honeybee_animals_coloring_promo=0x7f02001a;
        public static final int honeybee_animals_dots_promo=0x7f02001b;
        public static final int honeybee_kids_coloring_promo=0x7f02001c;
        public static final int honeybee_kids_dots_promo=0x7f02001d;
        public static final int honeybee_kids_puzzle_game_promo=0x7f02001e;
        public static final int honeybee_kids_shape_puzzle_promo=0x7f02001f;
        public static final int honeybee_learning_letters_promo=0x7f020020;
        public static final int honeybee_learning_math_promo=0x7f020021;
        public static final int honeybee_learning_numbers_promo=0x7f020022;
        public static final int honeybee_memory_game_promo=0x7f020023;
        public static final int honeybee_painting_promo=0x7f020024;
        public static final int ic_launcher=0x7f020025;
        public static final int icon=0x7f020026;
        public static final int img_1=0x7f020027;
        public static final int img_10=0x7f020028;
        public static final int img_18=0x7f020029;
        public static final int img_2=0x7f02002a;
        public static final int img_3=0x7f02002b;
        public static final int img_4=0x7f02002c;
        public static final int img_5=0x7f02002d;
        public static final int img_50=0x7f02002e;
        public static final int img_6=0x7f02002f;
        public static final int img_69=0x7f020030;
        public static final int img_7=0x7f020031;
        public static final int img_8=0x7f020032;
        public static final int img_9=0x7f020033;
        public static final int kidsbasicscolors_promo=0x7f020034;
        public static final int kidsbasicsopposite_promo=0x7f020035;
        public static final int kidsbasicspatterns_promo=0x7f020036;
        public static final int kidsbasicsshapes_promo=0x7f020037;
        public static final int kidspuzzlegame_promo=0x7f020038;
        public static final int last=0x7f020039;
        public static final int learninnumbers_promo=0x7f02003a;
        public static final int logo=0x7f02003b;
        public static final int math_promo=0x7f02003c;
        public static final int menu_bg=0x7f02003d;
        public static final int menu_lower_abc=0x7f02003e;
        public static final int menu_lower_abc_pressed=0x7f02003f;
        public static final int menu_numbers=0x7f020040;
        public static final int menu_numbers_pressed=0x7f020041;
        public static final int menu_upper_abc=0x7f020042;
        public static final int menu_upper_abc_pressed=0x7f020043;
        public static final int music_bg=0x7f020044;
        public static final int next_button=0x7f020045;
        public static final int next_button_animation=0x7f020046;
        public static final int next_button_pressed=0x7f020047;
        public static final int not_now=0x7f020048;
        public static final int not_now_button=0x7f020049;
        public static final int not_now_pressed=0x7f02004a;
        public static final int numbersmem_promo=0x7f02004b;
        public static final int objects_bg=0x7f02004c;
        public static final int our_other_apps=0x7f02004d;
        public static final int our_other_apps_button=0x7f02004e;
        public static final int our_other_apps_pressed=0x7f02004f;
        public static final int phonics_promo=0x7f020050;
        public static final int plain_splash=0x7f020051;
        public static final int plus_promo=0x7f020052;
        public static final int preschoollearning_promo=0x7f020053;
        public static final int preschoolmemgame_promo=0x7f020054;
        public static final int preschoolpractice_promo=0x7f020055;
        public static final int preschoolquiz_promo=0x7f020056;
        public static final int prev_button=0x7f020057;
        public static final int prev_button_animation=0x7f020058;
        public static final int prev_button_pressed=0x7f020059;
        public static final int puzzlegame_promo=0x7f02005a;
        public static final int rate_bg=0x7f02005b;
        public static final int rate_maybe_later=0x7f02005c;
        public static final int rate_maybe_later_button=0x7f02005d;
        public static final int rate_maybe_later_pressed=0x7f02005e;
        public static final int rate_not_now=0x7f02005f;
        public static final int rate_not_now_button=0x7f020060;
        public static final int rate_not_now_pressed=0x7f020061;
        public static final int rate_now_button=0x7f020062;
        public static final int rate_rate_now=0x7f020063;
        public static final int rate_rate_now_pressed=0x7f020064;
        public static final int slidingpuzzle_promo=0x7f020065;
        public static final int snow_bg=0x7f020066;
        public static final int space_bg=0x7f020067;
        public static final int splash_screen=0x7f020068;
        public static final int summer_bg=0x7f020069;
        public static final int transport_bg=0x7f02006a;
    }
    public static final class id {
        public static final int FrameLayout1=0x7f090006;
        public static final int LinearLayout01=0x7f090000;
        public static final int LinearLayout1=0x7f09000f;
        public static final int SplashImageView=0x7f090011;
        public static final int TheSplashLayout=0x7f090010;
        public static final int about_menu_item=0x7f090016;
        public static final int buttonCapitalLetterGame=0x7f09000d;
        public static final int buttonSmallLetterGame=0x7f09000e;
        public static final int button_NumericGame=0x7f09000c;
        public static final int buy_full_version_button=0x7f090001;
        public static final int connectTheDotsView=0x7f090007;
        public static final int galleryPromo=0x7f090005;
        public static final int linearLayout1=0x7f09000b;
        public static final int next=0x7f090009;
        public static final int not_now_button=0x7f090003;
        public static final int our_other_apps_button=0x7f090002;
        public static final int previous=0x7f090008;
        public static final int rate_maybe_later_button=0x7f090013;
        public static final int rate_not_now_button=0x7f090015;
        public static final int rate_not_now_layout=0x7f090014;
        public static final int rate_now_button=0x7f090012;
        public static final int relLayout1=0x7f09000a;
        public static final int txtPromo=0x7f090004;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_crosspromotion=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_menu=0x7f030003;
        public static final int activity_splash=0x7f030004;
        public static final int rate=0x7f030005;
    }
    public static final class menu {
        public static final int app_options_menu=0x7f080000;
    }
    public static final class raw {
        public static final int a=0x7f040000;
        public static final int animals_sheep1=0x7f040001;
        public static final int animals_sheep2=0x7f040002;
        public static final int b=0x7f040003;
        public static final int backpack=0x7f040004;
        public static final int ball=0x7f040005;
        public static final int bed=0x7f040006;
        public static final int bells_intro=0x7f040007;
        public static final int bird=0x7f040008;
        public static final int book=0x7f040009;
        public static final int bucket=0x7f04000a;
        public static final int c=0x7f04000b;
        public static final int cake=0x7f04000c;
        public static final int candy=0x7f04000d;
        public static final int cap=0x7f04000e;
        public static final int car=0x7f04000f;
        public static final int cat=0x7f040010;
        public static final int caterpillar=0x7f040011;
        public static final int check=0x7f040012;
        public static final int cheese=0x7f040013;
        public static final int chimes=0x7f040014;
        public static final int clock=0x7f040015;
        public static final int colored_pencils=0x7f040016;
        public static final int comb=0x7f040017;
        public static final int correct=0x7f040018;
        public static final int crab=0x7f040019;
        public static final int crocodile=0x7f04001a;
        public static final int cup=0x7f04001b;
        public static final int d=0x7f04001c;
        public static final int dog=0x7f04001d;
        public static final int doll=0x7f04001e;
        public static final int donkey=0x7f04001f;
        public static final int drum=0x7f040020;
        public static final int e=0x7f040021;
        public static final int egg=0x7f040022;
        public static final int eight=0x7f040023;
        public static final int eighteen=0x7f040024;
        public static final int elephant=0x7f040025;
        public static final int eleven=0x7f040026;
        public static final int eraser=0x7f040027;
        public static final int f=0x7f040028;
        public static final int fifteen=0x7f040029;
        public static final int five=0x7f04002a;
        public static final int flower=0x7f04002b;
        public static final int flute=0x7f04002c;
        public static final int four=0x7f04002d;
        public static final int fourteen=0x7f04002e;
        public static final int frame=0x7f04002f;
        public static final int g=0x7f040030;
        public static final int globe=0x7f040031;
        public static final int good_job=0x7f040032;
        public static final int great=0x7f040033;
        public static final int h=0x7f040034;
        public static final int hairdryer=0x7f040035;
        public static final int hamburger=0x7f040036;
        public static final int i=0x7f040037;
        public static final int ice_cream=0x7f040038;
        public static final int icecream=0x7f040039;
        public static final int iron=0x7f04003a;
        public static final int j=0x7f04003b;
        public static final int jacket=0x7f04003c;
        public static final int jar=0x7f04003d;
        public static final int k=0x7f04003e;
        public static final int keep_on_trying=0x7f04003f;
        public static final int l=0x7f040040;
        public static final int lion=0x7f040041;
        public static final int m=0x7f040042;
        public static final int milk=0x7f040043;
        public static final int money=0x7f040044;
        public static final int moon=0x7f040045;
        public static final int n=0x7f040046;
        public static final int nine=0x7f040047;
        public static final int nineteen=0x7f040048;
        public static final int not_quite=0x7f040049;
        public static final int o=0x7f04004a;
        public static final int one=0x7f04004b;
        public static final int onion=0x7f04004c;
        public static final int p=0x7f04004d;
        public static final int panda=0x7f04004e;
        public static final int parrot=0x7f04004f;
        public static final int pastel=0x7f040050;
        public static final int pencil_box=0x7f040051;
        public static final int pencil_sharpener=0x7f040052;
        public static final int penguin=0x7f040053;
        public static final int piano=0x7f040054;
        public static final int pie=0x7f040055;
        public static final int pig=0x7f040056;
        public static final int pillow=0x7f040057;
        public static final int popcorn=0x7f040058;
        public static final int pot=0x7f040059;
        public static final int pullover=0x7f04005a;
        public static final int q=0x7f04005b;
        public static final int r=0x7f04005c;
        public static final int s=0x7f04005d;
        public static final int school_bag=0x7f04005e;
        public static final int schoolbag=0x7f04005f;
        public static final int scissors=0x7f040060;
        public static final int seven=0x7f040061;
        public static final int seventeen=0x7f040062;
        public static final int sheep=0x7f040063;
        public static final int shoes=0x7f040064;
        public static final int six=0x7f040065;
        public static final int sixteen=0x7f040066;
        public static final int snowman=0x7f040067;
        public static final int sock=0x7f040068;
        public static final int sun=0x7f040069;
        public static final int sunglasses=0x7f04006a;
        public static final int t=0x7f04006b;
        public static final int television=0x7f04006c;
        public static final int ten=0x7f04006d;
        public static final int thirteen=0x7f04006e;
        public static final int thirty=0x7f04006f;
        public static final int three=0x7f040070;
        public static final int toothpaste=0x7f040071;
        public static final int tree=0x7f040072;
        public static final int twelve=0x7f040073;
        public static final int twenty=0x7f040074;
        public static final int two=0x7f040075;
        public static final int u=0x7f040076;
        public static final int umbrella=0x7f040077;
        public static final int unicorn=0x7f040078;
        public static final int v=0x7f040079;
        public static final int vest=0x7f04007a;
        public static final int violin=0x7f04007b;
        public static final int w=0x7f04007c;
        public static final int water_color=0x7f04007d;
        public static final int x=0x7f04007e;
        public static final int xylophone=0x7f04007f;
        public static final int y=0x7f040080;
        public static final int z=0x7f040081;
        public static final int zero=0x7f040082;
    }
    public static final class string {
        public static final int Save=0x7f060006;
        public static final int abc_promo=0x7f060010;
        public static final int abcgame_promo=0x7f060016;
        public static final int about=0x7f06000d;
        public static final int about_menu_text=0x7f06000f;
        public static final int about_text=0x7f06000c;
        public static final int alphabetical_game_capital_letter=0x7f06000a;
        public static final int alphabetical_game_small_letter=0x7f06000b;
        public static final int animalsflashcards_promo=0x7f06001e;
        public static final int animalsmemory_promo=0x7f06001d;
        public static final int animalsslidingpuzzle_promo=0x7f060023;
        public static final int app_name=0x7f060000;
        public static final int cancel=0x7f060007;
        public static final int christmasgame_promo=0x7f060026;
        public static final int coloringbook_promo=0x7f060028;
        public static final int connectdots_promo=0x7f060029;
        public static final int empty_string=0x7f060004;
        public static final int essentials_promo=0x7f060020;
        public static final int full_version_uri=0x7f06000e;
        public static final int halloweenmem_promo=0x7f060024;
        public static final int halloweenpuzzle_promo=0x7f060025;
        public static final int honeybee_animals_coloring_promo=0x7f060035;
        public static final int honeybee_animals_dots_promo=0x7f060030;
        public static final int honeybee_kids_coloring_promo=0x7f06002f;
        public static final int honeybee_kids_dots_promo=0x7f060032;
        public static final int honeybee_kids_puzzle_game_promo=0x7f060031;
        public static final int honeybee_kids_shape_puzzle_promo=0x7f060033;
        public static final int honeybee_learning_letters_promo=0x7f06002d;
        public static final int honeybee_learning_math_promo=0x7f06002c;
        public static final int honeybee_learning_numbers_promo=0x7f06002b;
        public static final int honeybee_memory_game_promo=0x7f060034;
        public static final int honeybee_painting_promo=0x7f06002e;
        public static final int kidsbasicscolors_promo=0x7f060017;
        public static final int kidsbasicsopposite_promo=0x7f060019;
        public static final int kidsbasicspatterns_promo=0x7f06001a;
        public static final int kidsbasicsshapes_promo=0x7f060018;
        public static final int kidspuzzlegame_promo=0x7f06002a;
        public static final int learninnumbers_promo=0x7f060027;
        public static final int main_background_color=0x7f060003;
        public static final int math_promo=0x7f060011;
        public static final int next=0x7f060002;
        public static final int numbersmem_promo=0x7f060021;
        public static final int numeric_game=0x7f060009;
        public static final int ok=0x7f060005;
        public static final int phonics_promo=0x7f060012;
        public static final int plus_promo=0x7f06001c;
        public static final int preschoollearning_promo=0x7f060013;
        public static final int preschoolmemgame_promo=0x7f06001b;
        public static final int preschoolpractice_promo=0x7f060014;
        public static final int preschoolquiz_promo=0x7f060015;
        public static final int previous=0x7f060001;
        public static final int puzzlegame_promo=0x7f06001f;
        public static final int rate_dont_show=0x7f06003a;
        public static final int rate_later=0x7f060039;
        public static final int rate_now=0x7f060038;
        public static final int rate_text=0x7f060037;
        public static final int slidingpuzzle_promo=0x7f060022;
        public static final int splash_screen=0x7f060008;
        public static final int unavailable_in_lite=0x7f060036;
    }
    public static final class style {
        public static final int MenuButtonStyle=0x7f070001;
        public static final int Theme_Transparent=0x7f070000;
        public static final int XLargeMenuButtonStyle=0x7f070002;
    }
    public static final class styleable {
        /** 
         Attributes that can be used with a PromoGallery.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #PromoGallery_android_galleryItemBackground com.zalriria.android.fun4kids.kidsconnectdotslite:android_galleryItemBackground}</code></td><td>Background for each child in the Gallery.</td></tr>
         </table>
         @see #PromoGallery_android_galleryItemBackground
         */
        public static final int[] PromoGallery = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #PromoGallery} array.


          <p>Background for each child in the Gallery.
          Must be a reference to a
          drawable resource. 
          @attr name android:galleryItemBackground
        */
        public static final int PromoGallery_android_galleryItemBackground = 0;
    }
}
