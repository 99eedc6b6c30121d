package br.com.evvonex.rockdrum;

/**
 * The "CLASSIC" kit: the Classic Dark kit's screen under its own tag.
 */
public class MainActivity_RockClassico extends MainActivity_RockClassicoAzul {

	public MainActivity_RockClassico() {
		TAG = "CLASSIC";
	}
}
