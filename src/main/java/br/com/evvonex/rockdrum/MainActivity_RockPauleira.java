package br.com.evvonex.rockdrum;

/**
 * The "ROCK" kit: the Heavy Metal kit's screen under its own tag.
 */
public class MainActivity_RockPauleira extends MainActivity_RockMetal {

	public MainActivity_RockPauleira() {
		TAG = "ROCK";
	}
}
