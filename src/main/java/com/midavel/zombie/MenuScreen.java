package com.midavel.zombie;

import com.midavel.ag.e.a.b.a;

public final class MenuScreen extends BaseScene implements com.midavel.ag.e.a.b.b {

    public MenuScreen(com.midavel.ag.f game) {
        super(game);

        super.a(Assets.menu_background);

        com.midavel.ag.e.a.b.c b2 = new com.midavel.ag.e.a.b.c("button.play", 
        		Assets.btn_play_up, Assets.btn_play_down);
        com.midavel.ag.e.a.b.c b3 = new com.midavel.ag.e.a.b.c("button.more", 
				Assets.btn_more_up, Assets.btn_more_down);
        
        // Sizes are scaled by 0.03 first because the positions below are computed from the scaled
        // sizes.
        b2.f_2 *= 0.03f;
        b2.g *= 0.03f;
        b3.f_2 *= 0.03f;
        b3.g *= 0.03f;
        
        b2.d = game.e - b2.f_2 - 1.8f;
        b2.e = game.f - b2.g - 2.7f;
        b3.d = b2.d;
        // Same d as play; e sits lower by its own g plus a 0.36 gap.
        b3.e = b2.e - b3.g - 0.35999998f;
        
        b2.q = this;
        b3.q = this;

        super.stage.a(b2);
        super.stage.a(b3);
    }

	@Override
	public void a(a b) {
        SoundManager.playSound(SoundManager.click);
		// Buttons are told apart by the name given to their constructor.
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
