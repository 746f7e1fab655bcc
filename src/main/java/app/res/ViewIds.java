package app.res;

/**
 * Every field is a static final int set to a constant. Java copies each value into the classes
 * that use it, so changing a value here has no effect until those classes are recompiled. Because
 * they are constant expressions, they can also be used as switch case labels.
 */
public final class ViewIds {
    /**
     * The values strictly increase in this order: first the unsuffixed names from idLowerA to
     * idUpperZ, then the "0" names, then the "1" names, then the "2" names. No two fields share a
     * value, so any one of them can identify a view on its own.
     */
    public static final int idLowerA = 2131296331;
    /**
     * The "0" names run from idLowerA0 to idUpperZ0. Each is larger than every unsuffixed value.
     */
    public static final int idLowerA0 = 2131296600;
    /**
     * The "1" names start above idUpperZ0 and end at idUpperZ1.
     */
    public static final int idLowerA1 = 2131296944;
    /**
     * The "2" names start above idUpperZ1. All lowercase letters have one, but among the uppercase
     * names only idUpperA2 exists.
     */
    public static final int idLowerA2 = 2131297170;
    public static final int idLowerB = 2131296351;
    public static final int idLowerB0 = 2131296606;
    public static final int idLowerB1 = 2131296993;
    public static final int idLowerB2 = 2131297172;
    public static final int idLowerC = 2131296362;
    public static final int idLowerC0 = 2131296607;
    public static final int idLowerC1 = 2131297004;
    public static final int idLowerC2 = 2131297177;
    public static final int idLowerD = 2131296363;
    public static final int idLowerD0 = 2131296608;
    public static final int idLowerD1 = 2131297005;
    public static final int idLowerD2 = 2131297178;
    public static final int idLowerE = 2131296364;
    public static final int idLowerE0 = 2131296611;
    public static final int idLowerE1 = 2131297010;
    public static final int idLowerE2 = 2131297179;
    public static final int idLowerF = 2131296365;
    public static final int idLowerF0 = 2131296618;
    public static final int idLowerF1 = 2131297015;
    public static final int idLowerF2 = 2131297186;
    public static final int idLowerG = 2131296366;
    public static final int idLowerG0 = 2131296619;
    public static final int idLowerG1 = 2131297016;
    public static final int idLowerG2 = 2131297193;
    public static final int idLowerH = 2131296367;
    public static final int idLowerH0 = 2131296620;
    public static final int idLowerH1 = 2131297017;
    public static final int idLowerH2 = 2131297194;
    public static final int idLowerI = 2131296368;
    public static final int idLowerI0 = 2131296623;
    public static final int idLowerI1 = 2131297018;
    public static final int idLowerI2 = 2131297196;
    public static final int idLowerJ = 2131296370;
    public static final int idLowerJ0 = 2131296627;
    public static final int idLowerJ1 = 2131297019;
    public static final int idLowerJ2 = 2131297201;
    public static final int idLowerK = 2131296371;
    public static final int idLowerK0 = 2131296634;
    public static final int idLowerK1 = 2131297020;
    public static final int idLowerK2 = 2131297205;
    public static final int idLowerL = 2131296372;
    public static final int idLowerL0 = 2131296635;
    public static final int idLowerL1 = 2131297023;
    public static final int idLowerL2 = 2131297211;
    public static final int idLowerM = 2131296373;
    public static final int idLowerM0 = 2131296636;
    public static final int idLowerM1 = 2131297029;
    public static final int idLowerM2 = 2131297218;
    public static final int idLowerN = 2131296375;
    public static final int idLowerN0 = 2131296638;
    public static final int idLowerN1 = 2131297030;
    public static final int idLowerN2 = 2131297221;
    public static final int idLowerO = 2131296381;
    public static final int idLowerO0 = 2131296640;
    public static final int idLowerO1 = 2131297031;
    public static final int idLowerO2 = 2131297223;
    public static final int idLowerP = 2131296383;
    public static final int idLowerP0 = 2131296641;
    public static final int idLowerP1 = 2131297032;
    public static final int idLowerP2 = 2131297226;
    public static final int idLowerQ = 2131296389;
    public static final int idLowerQ0 = 2131296645;
    public static final int idLowerQ1 = 2131297033;
    public static final int idLowerQ2 = 2131297227;
    public static final int idLowerR = 2131296392;
    public static final int idLowerR0 = 2131296646;
    public static final int idLowerR1 = 2131297036;
    public static final int idLowerR2 = 2131297228;
    public static final int idLowerS = 2131296398;
    public static final int idLowerS0 = 2131296647;
    public static final int idLowerS1 = 2131297038;
    public static final int idLowerS2 = 2131297229;
    public static final int idLowerT = 2131296409;
    public static final int idLowerT0 = 2131296661;
    public static final int idLowerT1 = 2131297040;
    public static final int idLowerT2 = 2131297230;
    public static final int idLowerU = 2131296432;
    public static final int idLowerU0 = 2131296667;
    public static final int idLowerU1 = 2131297046;
    public static final int idLowerU2 = 2131297231;
    public static final int idLowerV = 2131296440;
    public static final int idLowerV0 = 2131296673;
    public static final int idLowerV1 = 2131297048;
    public static final int idLowerV2 = 2131297232;
    public static final int idLowerW = 2131296441;
    public static final int idLowerW0 = 2131296674;
    public static final int idLowerW1 = 2131297054;
    public static final int idLowerW2 = 2131297233;
    public static final int idLowerX = 2131296442;
    public static final int idLowerX0 = 2131296678;
    public static final int idLowerX1 = 2131297056;
    public static final int idLowerX2 = 2131297235;
    public static final int idLowerY = 2131296443;
    public static final int idLowerY0 = 2131296685;
    public static final int idLowerY1 = 2131297057;
    public static final int idLowerY2 = 2131297246;
    public static final int idLowerZ = 2131296444;
    public static final int idLowerZ0 = 2131296686;
    public static final int idLowerZ1 = 2131297059;
    public static final int idLowerZ2 = 2131297247;
    public static final int idUpperA = 2131296445;
    public static final int idUpperA0 = 2131296690;
    public static final int idUpperA1 = 2131297061;
    /**
     * The last field in the sequence, and the only uppercase name with a "2" suffix.
     */
    public static final int idUpperA2 = 2131297255;
    public static final int idUpperB = 2131296446;
    public static final int idUpperB0 = 2131296704;
    public static final int idUpperB1 = 2131297066;
    public static final int idUpperC = 2131296447;
    public static final int idUpperC0 = 2131296709;
    public static final int idUpperC1 = 2131297085;
    public static final int idUpperD = 2131296454;
    public static final int idUpperD0 = 2131296710;
    public static final int idUpperD1 = 2131297089;
    public static final int idUpperE = 2131296457;
    public static final int idUpperE0 = 2131296768;
    public static final int idUpperE1 = 2131297090;
    public static final int idUpperF = 2131296458;
    public static final int idUpperF0 = 2131296773;
    public static final int idUpperF1 = 2131297091;
    public static final int idUpperG = 2131296459;
    public static final int idUpperG0 = 2131296796;
    public static final int idUpperG1 = 2131297096;
    public static final int idUpperH = 2131296460;
    public static final int idUpperH0 = 2131296797;
    public static final int idUpperH1 = 2131297098;
    public static final int idUpperI = 2131296461;
    public static final int idUpperI0 = 2131296820;
    public static final int idUpperI1 = 2131297111;
    public static final int idUpperJ = 2131296474;
    public static final int idUpperJ0 = 2131296823;
    public static final int idUpperJ1 = 2131297112;
    public static final int idUpperK = 2131296475;
    public static final int idUpperK0 = 2131296836;
    public static final int idUpperK1 = 2131297113;
    public static final int idUpperL = 2131296488;
    public static final int idUpperL0 = 2131296844;
    public static final int idUpperL1 = 2131297117;
    public static final int idUpperM = 2131296493;
    public static final int idUpperM0 = 2131296845;
    public static final int idUpperM1 = 2131297118;
    public static final int idUpperN = 2131296494;
    public static final int idUpperN0 = 2131296846;
    public static final int idUpperN1 = 2131297119;
    public static final int idUpperO = 2131296504;
    public static final int idUpperO0 = 2131296849;
    public static final int idUpperO1 = 2131297120;
    public static final int idUpperP = 2131296521;
    public static final int idUpperP0 = 2131296850;
    public static final int idUpperP1 = 2131297129;
    public static final int idUpperQ = 2131296527;
    public static final int idUpperQ0 = 2131296853;
    public static final int idUpperQ1 = 2131297131;
    public static final int idUpperR = 2131296530;
    public static final int idUpperR0 = 2131296854;
    public static final int idUpperR1 = 2131297138;
    public static final int idUpperS = 2131296531;
    public static final int idUpperS0 = 2131296868;
    public static final int idUpperS1 = 2131297139;
    public static final int idUpperT = 2131296539;
    public static final int idUpperT0 = 2131296875;
    public static final int idUpperT1 = 2131297141;
    public static final int idUpperU = 2131296541;
    public static final int idUpperU0 = 2131296891;
    public static final int idUpperU1 = 2131297143;
    public static final int idUpperV = 2131296542;
    public static final int idUpperV0 = 2131296921;
    public static final int idUpperV1 = 2131297147;
    public static final int idUpperW = 2131296543;
    public static final int idUpperW0 = 2131296924;
    public static final int idUpperW1 = 2131297153;
    public static final int idUpperX = 2131296554;
    public static final int idUpperX0 = 2131296925;
    public static final int idUpperX1 = 2131297154;
    public static final int idUpperY = 2131296561;
    public static final int idUpperY0 = 2131296935;
    public static final int idUpperY1 = 2131297158;
    public static final int idUpperZ = 2131296582;
    public static final int idUpperZ0 = 2131296937;
    public static final int idUpperZ1 = 2131297169;
}
