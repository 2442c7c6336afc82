package com.lannora.cup.live.application;

/**
 * One match of the current-matches feed, as Live_secore fills it.
 */
public class Constants {

    public String matchId, srs, datapath;
    public String stTme, mnum, type, mchDesc, mchState, TW, decisn, vcity, vcountry, status;
    public String batteamid, batteamscore, bowlteamid, bowlteamscore, overs, runs;
    public String team1_id, team1_fName, team1_sName, flag;
    public String team2_id, team2_fName, team2_sName, team2_flag;
}
