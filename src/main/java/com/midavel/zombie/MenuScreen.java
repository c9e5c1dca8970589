/*
 * Menu scene showing the background and play and more buttons, with the buttons placed in from
 * game.e and game.f by 1.8 and 2.7. A click plays a sound and either opens chooseScene or calls
 * MoreGames.show(). c() also starts the menu music.
 */
package com.midavel.zombie;

import com.midavel.ag.e.a.b.a;

public final class MenuScreen extends BaseScene implements com.midavel.ag.e.a.b.b {

    public MenuScreen(com.midavel.ag.f game) {
        super(game);

        super.a(Assets.menu_background);

        com.midavel.ag.e.a.b.c playButton = new com.midavel.ag.e.a.b.c("button.play", 
        		Assets.btn_play_up, Assets.btn_play_down);
        com.midavel.ag.e.a.b.c moreButton = new com.midavel.ag.e.a.b.c("button.more", 
				Assets.btn_more_up, Assets.btn_more_down);
        
        playButton.f_2 *= 0.03f;
        playButton.g *= 0.03f;
        moreButton.f_2 *= 0.03f;
        moreButton.g *= 0.03f;
        
        playButton.d = game.e - playButton.f_2 - 1.8f;
        playButton.e = game.f - playButton.g - 2.7f;
        moreButton.d = playButton.d;
        // more sits directly below play with a 0.36 gap.
        moreButton.e = playButton.e - moreButton.g - 0.35999998f;
        
        playButton.q = this;
        moreButton.q = this;

        super.stage.a(playButton);
        super.stage.a(moreButton);
    }

	@Override
	public void a(a b) {
        SoundManager.playSound(SoundManager.click);
		// Buttons are told apart by name, so these strings must match the ones given to the
		// constructors.
		if(b.b_3.equals("button.play")) {
			this.d_3.a(((ZombieGame)d_3)
			        .chooseScene);
		} else if(b.b_3.equals("button.more")) {
			MoreGames.show();
		}
	}
    
	@Override
	public void c() {
	    super.c();
        SoundManager.playMusic(SoundManager.menuMusic);
	}

	
}
